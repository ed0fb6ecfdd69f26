package app.compose

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import callbacks.ViewModelFactoryProvider
import camera.PictureCapturer
import channels.EventChannel
import control.Activator
import events.EventSource
import geometry.DirectionMode
import input.EventTypes
import input.InputEvent
import runtime.MutableTextState
import state.ToggleState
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
            val dialog = first as ComposeDialog
            val onDismissRequest = second as Function0<Any?>
            val options = third as DialogOptions
            val layoutDirection = fourth as DirectionMode
            dialog.updateParameters(onDismissRequest, options, layoutDirection)
            Unit
        }

        1 -> {
            // Saves the captured picture as a new entry in the shared Pictures collection
            val cacheExecutor: ExecutorService = Executors.newSingleThreadExecutor()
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

                val isEnabled = (second as MutableTextState).value as Boolean
                val imgInputType = com.google.android.material.carousel.d_2(outputStream!!)
                // takePicture runs only when the state currently holds a capturer.
                val imgProcessor = (third as MutableTextState).value as PictureCapturer?
                imgProcessor?.takePicture(
                    imgInputType,
                    cacheExecutor,
                    ViewModelFactoryProvider(context, imageUri, fourth as Function1<Any?, Any?>, 1)
                )
            }
            Unit
        }

        else -> {
            // Activation happens before the event is inspected, and only if the toggle is not yet
            // active.
            val toggleState = first as ToggleState
            if (toggleState.isActive().not()) {
                val activator = second as Activator
                activator.activate()
            }

            val inputEvent = third as InputEvent
            // Events whose type matches 7 or 8 send no signal. Every other event offers Unit to
            // the sink, if one is present.
            if (EventTypes.matches(inputEvent.type, 7).not() && EventTypes.matches(inputEvent.type, 8).not()) {
                val eventSource = fourth as EventSource
                val sink = eventSource.sink()
                if (sink != null) {
                    (sink as EventChannel).offer(Unit)
                }
            }
            // Every call of this kind returns true, whatever the event type.
            true
        }
    }
}
