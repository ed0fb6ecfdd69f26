package app.compose.text

import app.interaction.StateEntry
import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(
    val store: StateStore,
    val entry: StateEntry
) : suspend (CoroutineScope) -> Unit {

    /**
     * Hands the single captured entry to the store. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.emit(entry)
    }
}
