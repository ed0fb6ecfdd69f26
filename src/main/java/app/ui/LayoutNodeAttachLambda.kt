package app.ui

import Z0.S_2
import androidx.compose.ui.platform.y_2
import androidx.core.view.w0_2

/**
 * Runs attach, layout or layout-and-notify work for one hosted view and its layout node, chosen by
 * kind.
 */
class LayoutNodeAttachLambda(
    view: InteropViewHolder,
    layoutNode: S_2,
    kind: Int
) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val view: InteropViewHolder = view
    @JvmField val layoutNode: S_2 = layoutNode

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as? y_2
                val view = view
                // Both directions of the holder/node mapping are registered, so either side can be
                // found from the other.
                if (owner != null) {
                    val holderToLayoutNode = owner.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode()
                    val layoutNode = layoutNode
                    holderToLayoutNode.put(view, layoutNode)
                    owner.`getAndroidViewsHandler$ui_release`().addView(view)
                    owner.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder().put(layoutNode, view)
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
                    view.setImportantForAccessibility(1)
                    w0_2.r(view, androidx.compose.ui.platform.p_2(owner, layoutNode, owner))
                }
                // Adds the wrapped view only if this holder is not already its parent, because
                // adding a child twice throws.
                if (view.getView().getParent() !== view) {
                    view.addView(view.getView())
                }
                return Unit
            }
            1 -> {
                ViewHolderSupport.updateLayout(view, layoutNode)
                return Unit
            }
            else -> {
                val layoutNode = layoutNode
                val view = view
                ViewHolderSupport.updateLayout(view, layoutNode)
                // Layout is updated before the owner is notified.
                view.owner.i(view)
                return Unit
            }
        }
    }
}
