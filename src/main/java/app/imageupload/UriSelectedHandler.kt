/*
 * Two picker-result callbacks. Each launches a coroutine in the given scope and passes the
 * possibly null URI to the view model, one as the thumbnail and one as the image.
 */
package app.imageupload

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriSelectedHandler(
    private val scope: CoroutineScope,
    private val viewModel: DataEntryViewModel
) : (Uri?) -> Unit {

    override fun invoke(value: Uri?) {
        scope.launch {
            viewModel.onThumbnailSelected(value)
        }
    }

}

class ImageSelectedHandler(
    private val scope: CoroutineScope,
    private val viewModel: DataEntryViewModel
) : (Uri?) -> Unit {

    override fun invoke(value: Uri?) {
        scope.launch {
            viewModel.onImageSelected(value)
        }
    }

}
