/*
 * Callback that launches StepBackward in the given scope, so each call animates the pager one page
 * back.
 */
package app.imageupload

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigationCheckAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
): () -> Unit {
    override fun invoke() {
        scope.launch(block = StepBackward(pagerState))
    }
}
