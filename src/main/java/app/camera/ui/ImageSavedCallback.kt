package app.camera.ui

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

/** ImageCapture's save callback for a capture into a MediaStore entry: hands that entry's Uri on. */
internal class ImageSavedCallback(
    private val imageUri: Uri,
    private val onResult: (Any?) -> Any?
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        onResult(imageUri)
    }

    override fun onError(exception: ImageCaptureException) {
        android.util.Log.e("CameraFragment", "Photo capture failed", exception)
    }
}
