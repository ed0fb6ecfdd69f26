/*
 * Logs a fixed success message, ignoring the Uri it receives.
 */
package app.camera.ui

internal object CameraUriLogger : (android.net.Uri) -> Unit {

    override fun invoke(uri: android.net.Uri) {
        android.util.Log.i("CameraFragment", "onCreateView: success")
    }
}
