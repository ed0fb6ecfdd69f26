/*
 * Adapts three popup and dialog composables to the Function2<Composer, Int, Unit> shape so they
 * can be passed as composable content. Kind 0 calls PopupHost.ShowPopup, kind 1 calls
 * ContextMenuPopup by name through NamedCall, and any other kind calls BasicAlertDialog by name.
 * Both constructors fill the same fields: the first takes an explicit kind and a
 * PopupPositionProvider owner, while the second builds a dialog and fixes kind at 2. Each branch
 * casts the untyped fields to the parameter types of the function it calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda
import app.util.compat.NamedCall

class ComposeWrapper : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val owner: Any?
    val callback: Function0<Unit>?
    val state: Any?
    val content: kotlin.Function<*>
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * The kind passed here decides which branch runs; any value other than 0 or 1 goes to the
     * dialog branch.
     */
    constructor(
        owner: PopupPositionProvider,
        callback: Function0<Unit>?,
        state: Any?,
        content: kotlin.Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
        this.state = state
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The argument order follows BasicAlertDialog: the dismiss callback comes first and the
     * modifier is stored as owner.
     */
    constructor(
        callback: Function0<Unit>,
        owner: Modifier,
        state: DialogProperties,
        content: Function2<Composer, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        this.kind = 2
        this.callback = callback
        this.owner = owner
        this.state = state
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The incoming Int is ignored. Each branch sets bit 0 of the stored changedFlags, passes the
     * result through updateChangedFlags, and forwards defaultFlags unchanged.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (this.kind) {
            0 -> {
                // With changedFlags 6, the value handed to updateChangedFlags is 7.
                val flags = updateChangedFlags(changedFlags or 1)
                PopupHost.ShowPopup(owner as PopupPositionProvider, callback, state as PopupProperties, content as Function2<Any?, Any?, Any?>, composer, flags, defaultFlags)
            }
            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                // Kind 1 alone casts state to Modifier and content to Function1. Kind 0 expects
                // PopupProperties and a Function2 content.
                NamedCall.call(Class.forName("androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider_androidKt"), null, "ContextMenuPopup", owner as PopupPositionProvider, callback, state as Modifier, content as Function1<Any?, Unit>, composer, flags, defaultFlags)
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                NamedCall.call(Class.forName("androidx.compose.material3.AlertDialogKt"), null, "BasicAlertDialog", callback, owner as Modifier, state as DialogProperties, content as Function2<Composer, Int, Unit>, composer, flags, defaultFlags)
            }
        }
    }
}
