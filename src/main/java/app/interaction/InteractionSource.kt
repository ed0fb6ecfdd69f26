package app.interaction

import o0.i2_2
import kotlinx.coroutines.flow.Flow

/**
 * Source of a stream of [StateEntry]s.
 */
@i2_2
interface InteractionSource {
    /**
     * Collectors receive every StateEntry that the source emits.
     */
    val interactions: Flow<StateEntry>
}
