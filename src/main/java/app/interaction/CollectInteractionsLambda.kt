package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Collects [source]'s interactions; [isFocused] is `true` while any of them is active. */
class CollectInteractionsLambda(
    val source: InteractionSource,
    val isFocused: MutableState<Boolean>
) {

	public suspend fun invoke(scope: CoroutineScope) {
		// A fresh list for each invocation, so Focus entries from an earlier collection never
		// count.
		val focusInteractions = mutableListOf<Interaction>()

		source.interactions.collect(InteractionCollector(
			0,
			focusInteractions,
			isFocused
		))
	}
}
