/*
 * Runs camera setup once: it waits for the camera provider, rebinds a preview and an image capture
 * to the lifecycle owner, and reports the outcome through both a Compose state and the callback.
 */
package app.camera.ui

internal class CameraSetupTask(
    private val cameraProviderFuture: com.google.common.util.concurrent.ListenableFuture<*>,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val onCameraInitialized: (Boolean) -> Unit,
    private val isThumbnailCaptureState: androidx.compose.runtime.MutableState<Any?>,
    private val previewView: androidx.camera.view.PreviewView,
    private val imageCaptureState: androidx.compose.runtime.MutableState<Any?>,
    private val cameraInitializedState: androidx.compose.runtime.MutableState<Any?>
) : Runnable {

    override fun run() {
        try {
            // get() blocks until the provider is ready; a failed future or a value of another type
            // throws and ends in the catch block.
            val cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider
            // Clearing earlier bindings first lets a repeated run bind again without leftover use
            // cases.
            cameraProvider.unbindAll()

            val preview = androidx.camera.core.Preview.Builder().apply {
                // Thumbnail captures use a much smaller size.
                val size = if (isThumbnailCaptureState.value as Boolean)
                    android.util.Size(300, 300)
                else
                    android.util.Size(3264, 3264)
                mutableConfig.insertOption(androidx.camera.core.impl.ImageOutputConfig.OPTION_TARGET_RESOLUTION, size)
            }.build()
            preview.setSurfaceProvider(previewView.surfaceProvider)

            // The capture is stored in state so other code can use it; this same instance is bound
            // below.
            imageCaptureState.value = androidx.camera.core.ImageCapture.Builder().apply {
                mutableConfig.insertOption(androidx.camera.core.impl.ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 1)
            }.build()

            val cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCaptureState.value as androidx.camera.core.UseCase
            )
            // The state is set before the callback, so the callback sees the updated value.
            cameraInitializedState.value = true
            onCameraInitialized(true)
        } catch (e: Exception) {
            android.util.Log.e("CameraFragment", "Camera setup failed", e)
            // A failure after the capture was stored leaves that new, unbound capture in
            // imageCaptureState.
            cameraInitializedState.value = false
            onCameraInitialized(false)
        }
    }
}
