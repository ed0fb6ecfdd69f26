@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.compose

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import app.camera.ui.ImageSavedCallback
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CaptureActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Each kind reads the four fields as different types, so passing an argument of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
    
        // Pushes the latest dismiss callback, options and layout direction into the dialog.
        0 -> {
            val dialog = first as DialogWrapper
            val onDismissRequest = second as Function0<Unit>
            val options = third as DialogProperties
            val layoutDirection = fourth as LayoutDirection
            dialog.updateParameters(onDismissRequest, options, layoutDirection)
            Unit
        }

        1 -> {
            // Saves the captured picture as a new entry in the shared Pictures collection
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo001.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

            val context = first as Context
            val contentResolver = context.contentResolver
            val imageUri: Uri? =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // insert returns null when the entry cannot be created. In that case no stream is
            // opened and nothing is captured.
            if (imageUri != null) {
                val outputStream: OutputStream? = contentResolver.openOutputStream(imageUri)

                val isEnabled = (second as MutableState<Any?>).value as Boolean
                val outputOptions = ImageCapture.OutputFileOptions.Builder(outputStream!!).build()
                // takePicture runs only when the state currently holds a capturer; without one the
                // stream is closed and the empty entry removed.
                val imageCapture = (third as MutableState<Any?>).value as ImageCapture?
                imageCapture?.takePicture(
                    outputOptions,
                    executor,
                    ImageSavedCallback(imageUri, fourth as Function1<Any?, Any?>)
                )
                if (imageCapture == null) { outputStream.close(); contentResolver.delete(imageUri, null, null) }
            }
            Unit
        }

        else -> {
            // Stylus handwriting on a legacy text field: focus is requested first, only if the field
            // does not have it yet.
            val textFieldState = first as LegacyTextFieldState
            if (textFieldState.hasFocus.not()) {
                val focusRequester = second as FocusRequester
                focusRequester.requestFocus()
            }

            val imeOptions = third as ImeOptions
            // Password and number-password fields (keyboard types 7 and 8) start no handwriting.
            if (imeOptions.keyboardType != KeyboardType.Password && imeOptions.keyboardType != KeyboardType.NumberPassword) {
                val inputServiceAdapter = fourth as LegacyPlatformTextInputServiceAdapter
                inputServiceAdapter.startStylusHandwriting()
            }
            // Every call of this kind returns true, whatever the keyboard type.
            true
        }
    }
}
