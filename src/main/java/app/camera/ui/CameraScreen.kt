/*
 * Renders the camera screen either through show, which wraps Content in a restart group for
 * callers holding a Composer, or directly as Content. Content keeps four remembered state holders
 * that the permission callback, CameraSetupTask and CaptureActionLambda share. The permission
 * request is launched once on entry. Only after hasPermission turns true is the preview composed,
 * and only then does the effect fetch the camera provider and hand it, with the PreviewView and
 * the shared state, to CameraSetupTask on the main thread.
 */
package app.camera.ui

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.CaptureActionLambda
import app.imageupload.composeIn
import app.ui.MultiLambda

/**
 * The camera screen: asks for CAMERA; once granted, shows the PreviewView and binds the back camera's
 * Preview and ImageCapture to the screen's lifecycle (CameraSetupTask); the button saves a photo to
 * MediaStore and hands its Uri to onImageCaptured.
 */
object CameraScreen {
    /** The screen for callers that hold a composer; it restarts through ComposableWrapper kind 0. */
    fun show(onImageCaptured: (Uri) -> Unit, onPermissionResult: (Boolean) -> Unit, onCameraInitialized: (Boolean) -> Unit, composer: Composer, changed: Int) {
        // endRestartGroup returns null when the group read no state, and then no restart lambda is
        // registered.
        val restartComposer = composer.startRestartGroup(-1384912367)
        composeIn(restartComposer) { Content(onImageCaptured, onPermissionResult, onCameraInitialized) }
        // Compose runs this ComposableWrapper, which holds the same callbacks and changed flags,
        // to recompose the group.
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onImageCaptured, onPermissionResult, onCameraInitialized, changed, 0))
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(onImageCaptured: (Uri) -> Unit, onPermissionResult: (Boolean) -> Unit, onCameraInitialized: (Boolean) -> Unit) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Held as Any?, so the check below compares with true instead of reading a Boolean.
        val hasPermission = remember { mutableStateOf<Any?>(false) }
        val isThumbnailCapture = remember { mutableStateOf<Any?>(false) }
        val imageCapture = remember { mutableStateOf<Any?>(null) }
        val cameraInitialized = remember { mutableStateOf<Any?>(false) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
            MultiLambda(5, MultiLambda(4, onPermissionResult, hasPermission), context) as (Boolean) -> Unit)
        // Keyed on Unit, so the request is launched once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { launcher.launch(Manifest.permission.CAMERA) }
        if (hasPermission.value == true) {
            // remember keeps one PreviewView across recompositions, so the AndroidView and the
            // effect key see the same instance.
            val previewView = remember { PreviewView(context) }
            Box(Modifier.fillMaxSize()) {
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
                Button(onClick = { CaptureActionLambda(context, cameraInitialized, imageCapture, onImageCaptured, 1).invoke() },
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) { Text("Capture") }
            }
            // Reruns only if a new PreviewView is created, and the empty onDispose releases
            // nothing itself because the binding follows lifecycleOwner.
            DisposableEffect(previewView) {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // Runs when the provider future completes, on the main executor, which CameraX
                // requires for lifecycle binding.
                cameraProviderFuture.addListener(CameraSetupTask(cameraProviderFuture, lifecycleOwner, onCameraInitialized,
                    isThumbnailCapture, previewView, imageCapture, cameraInitialized), ContextCompat.getMainExecutor(context))
                onDispose { }
            }
        }
    }
}
