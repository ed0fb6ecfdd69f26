package app.compose

import android.app.Dialog
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.window.DialogProperties
import app.util.compat.NamedCall

class DialogShowHandler(
    private val target: ComponentDialog,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * kind selects the behaviour. 0 shows the dialog when the effect starts. Any other value
     * handles a back press.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        
        0 -> {
            val effectScope = p1 as DisposableEffectScope
            val dialog = target as Dialog
            dialog.show()
            // The disposable dismisses the dialog it controls and disposes its composition.
            effectScope.onDispose { dialog.dismiss(); NamedCall.callDeclared(target.javaClass, target, "disposeComposition") }
        }
        
        else -> {
            // Back press: dismiss only when the dialog's properties allow it
            val callback = p1 as OnBackPressedCallback
            val localDialog = target
            // compose-ui's DialogWrapper keeps its properties and onDismissRequest to itself.
            if ((NamedCall.callDeclared(localDialog.javaClass, null, "access\$getProperties\$p", localDialog) as DialogProperties).dismissOnBackPress) {
                (NamedCall.callDeclared(localDialog.javaClass, null, "access\$getOnDismissRequest\$p", localDialog) as () -> Unit).invoke()
            }
            Unit
        }
    }
}
