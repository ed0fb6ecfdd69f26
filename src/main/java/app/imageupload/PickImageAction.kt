/*
 * Callback that opens the content picker filtered to any image MIME type.
 */
package app.imageupload

import androidx.activity.result.ActivityResultLauncher

class PickImageAction(
    private val launcher: ActivityResultLauncher<String>
): () -> Unit {

    override fun invoke() {
        launcher.launch("image/*")
    }
}
