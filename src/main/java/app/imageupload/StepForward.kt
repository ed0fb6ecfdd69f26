/*
 * Suspend block handed to launch that animates the pager from its current page to the next one.
 */
package app.imageupload

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class StepForward(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
