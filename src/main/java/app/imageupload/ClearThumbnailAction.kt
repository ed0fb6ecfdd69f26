/*
 * Two no-argument callbacks that each write one view-model flow: one clears the selected image,
 * one ends loading.
 */
package app.imageupload

class ClearThumbnailAction(
    private val viewModel: DataEntryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedImageFlow.value = null
    }
}

class StopLoadingAction(
    private val viewModel: DataEntryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoadingFlow.value = false
    }
}
