/*
 * Wraps three callbacks for an AndroidViewHolder and its LayoutNode in one Function1, with kind
 * choosing the branch. Kind 0 attaches: it registers the pair with the owner when p1 is an
 * AndroidComposeView, then adds the hosted view as the holder's child. Kind 1 lays the holder out
 * against the node, and CategoryRow's measure passes it as its placement block. Any other kind
 * does the same layout, then tells the holder's owner that the interop view's layout changed.
 * Private Compose members are reached through NamedCall by their accessor names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(InternalComposeUiApi::class)

package app.ui

import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import app.util.compat.NamedCall

/** AndroidViewHolder's private View.layoutAccordingTo(LayoutNode), called through its accessor. */
private fun layoutAccordingTo(view: View, layoutNode: LayoutNode) =
    NamedCall.call(Class.forName("androidx.compose.ui.viewinterop.AndroidViewHolder_androidKt"), null, "access\$layoutAccordingTo", view, layoutNode)

class LayoutNodeAttachLambda(
    holder: AndroidViewHolder,
    layoutNode: LayoutNode,
    kind: Int
) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val holder: AndroidViewHolder = holder
    @JvmField val layoutNode: LayoutNode = layoutNode

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as? AndroidComposeView
                val holder = holder
                // The owner registers both directions of the holder/node mapping, so either side can
                // be found from the other, and makes the view important for accessibility.
                if (owner != null) {
                    owner.addAndroidView(holder, layoutNode)
                }
                // Compared by reference, so an attach where the holder is already the view's
                // parent does not add the view a second time.
                if (holder.view.parent !== holder) {
                    holder.addView(holder.view)
                }
                return Unit
            }
            1 -> {
                layoutAccordingTo(holder, layoutNode)
                return Unit
            }
            else -> {
                val layoutNode = layoutNode
                val holder = holder
                layoutAccordingTo(holder, layoutNode)
                // The owner comes from the holder's private accessor and is cast to Owner, so the
                // call depends on the holder being attached.
                val owner = NamedCall.call(AndroidViewHolder::class.java, null, "access\$getOwner\$p", holder) as Owner
                owner.onInteropViewLayoutChange(holder)
                return Unit
            }
        }
    }
}
