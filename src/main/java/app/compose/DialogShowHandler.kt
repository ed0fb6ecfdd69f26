package app.compose

import android.app.Dialog
import androidx.activity.E_2
import runtime.EffectScope

class DialogShowHandler(
    private val target: ComposeDialog,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * kind selects the behaviour. 0 shows the dialog when the effect starts. Any other value
     * handles a back press.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        
        0 -> {
            val effectScope = p1 as EffectScope
            val dialog = target as Dialog
            dialog.show()
            // The disposable receives the dialog it controls.
            DialogDisposable(dialog, 0)
        }
        
        else -> {
            // Back press: dismiss only when the dialog's properties allow it
            val callback = p1 as E_2
            val localDialog = target
            if (localDialog.properties.dismissOnBackPress) {
                localDialog.onDismissRequest()
            }
            Unit
        }
    }
}
