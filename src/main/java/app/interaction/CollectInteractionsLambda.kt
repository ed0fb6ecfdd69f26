package app.interaction

import R5.G_2
import androidx.compose.runtime.MutableState

/** Collects [source]'s interactions; [interactions] is `true` while any of them is active. */
class CollectInteractionsLambda(
    val source: InteractionSource,
    val interactions: MutableState<Boolean>
) {

	public suspend fun invoke(scope: G_2) {
		// A fresh list for each invocation, so Focus entries from an earlier collection never
		// count.
		val destination = mutableListOf<StateEntry>()

		source.interactions.collect(InteractionCollector(
			0,
			destination,
			interactions
		))
	}
}
