package app.interaction

import o0.i2_2

/**
 * An [InteractionSource] to which [StateEntry]s can be emitted.
 */
@i2_2
interface  MutableInteractionSource : InteractionSource {
    /**
     * Returns whether the entry was emitted without suspending.
     */
    fun tryEmit(interaction: StateEntry): Boolean

    suspend fun emit(interaction: StateEntry)
}
