/*
 * Runs a suspending block on one captured value and then cancels a separately captured scope,
 * giving AnchoredDragFinishedSignal as the cause.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.text

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SendAfterInvokeCoroutine(
    val block: suspend (Any?) -> Any?,
    val value: Any?,
    val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // If block throws, the cancel below is never reached and the captured scope stays active;
        // launchScope is not used.
        block(value)
        // the given scope is cancelled once the block has finished
        scope.cancel(AnchoredDragFinishedSignal())
    }
}
