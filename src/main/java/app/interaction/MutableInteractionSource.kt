package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.Stable

/**
 * An [InteractionSource] to which [Interaction]s can be emitted.
 */
@Stable
interface  MutableInteractionSource : InteractionSource {
    /**
     * Returns whether the entry was emitted without suspending.
     */
    fun tryEmit(interaction: Interaction): Boolean

    suspend fun emit(interaction: Interaction)
}
