package app.camera.ui

internal class CameraSetupTask(
    private val cameraProviderFuture: com.google.common.util.concurrent.F_2<*>,
    private val lifecycleOwner: androidx.lifecycle.x_2,
    private val onCameraInitialized: (Boolean) -> Unit,
    private val isThumbnailCaptureState: o0.U0_2<Any?>,
    private val previewView: androidx.camera.view.q_2,
    private val imageCaptureState: o0.U0_2<Any?>,
    private val cameraInitializedState: o0.U0_2<Any?>
) : Runnable {

    override fun run() {
        try {
            // get() may block this thread; any exception it throws is handled by the catch below.
            val cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.f_2
            cameraProvider.b()

            val preview = x.H0_2().apply {
                // Thumbnail captures use a much smaller size.
                val size = if (isThumbnailCaptureState.value as Boolean)
                    android.util.Size(300, 300)
                else
                    android.util.Size(3264, 3264)
                a.a0(androidx.camera.core.impl.M0_2.N, size)
            }.build()
            preview.B(previewView.surfaceProvider)

            // Stored before binding so the bound use case and the one held in state are the same
            // instance.
            imageCaptureState.value = x.h0_2().apply {
                a.a0(androidx.camera.core.impl.H0_2.Y, 1)
            }.build()

            val cameraSelector = x.B_2.c
            cameraProvider.h(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCaptureState.value as x.t0_2
            )
            // Reached only if every step above succeeded; state is set before the callback runs.
            cameraInitializedState.value = true
            onCameraInitialized(true)
        } catch (e: Exception) {
            android.util.Log.e("CameraFragment", "Camera setup failed", e)
            cameraInitializedState.value = false
            onCameraInitialized(false)
        }
    }
}
