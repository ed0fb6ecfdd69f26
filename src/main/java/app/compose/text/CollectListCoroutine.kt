package app.compose.text

import app.animation.ListCollector
import app.interaction.StateEntry
import app.interaction.StateEntrySource
import kotlinx.coroutines.CoroutineScope

class CollectListCoroutine(
    val source: StateEntrySource,
    val store: StateStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh list for each run is handed to ListCollector together with the scope and store.
        val entries = ArrayList<StateEntry>()
        source.entries().collect(ListCollector(entries, scope, store, 5))
    }
}
