package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow

/**
 * Source of a stream of [Interaction]s.
 */
@Stable
interface InteractionSource {
    /**
     * Collectors receive every Interaction that the source emits.
     */
    val interactions: Flow<Interaction>
}
