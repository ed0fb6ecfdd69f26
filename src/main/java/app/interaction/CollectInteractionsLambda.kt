package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Collects [source]'s interactions; [interactions] is `true` while any of them is active. */
class CollectInteractionsLambda(
    val source: InteractionSource,
    val interactions: MutableState<Boolean>
) {

	public suspend fun invoke(scope: CoroutineScope) {
		// A fresh list for each invocation, so Focus entries from an earlier collection never
		// count.
		val destination = mutableListOf<Interaction>()

		source.interactions.collect(InteractionCollector(
			0,
			destination,
			interactions
		))
	}
}
