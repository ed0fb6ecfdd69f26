package app.ui

import B1.F_2
import X0.B_2
import X0.b0_2
import X0.c0_2
import X0.e0_2
import X0.f0_2
import X0.h0_2
import Z0.S_2
import android.view.View
import android.view.ViewGroup

/**
 * Measure policy chosen by kind. Kind 0 measures the hosted holder. The other kinds record a
 * layout direction and take no space.
 */
class CategoryRow(
    scrollState: ViewGroup,
    target: Any?,
    kind: Int
) : c0_2 {
    @JvmField val kind: Int = kind
    @JvmField val scrollState: ViewGroup = scrollState
    @JvmField val target: Any? = target

    override fun a(scope: B_2, list: List<B_2>, i: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by i, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view2 = scrollState as InteropViewHolder
                val layoutParams = view2.getLayoutParams()
                // The holder must have layout params, or the !! throws.
                view2.measure(makeMeasureSpec, InteropViewHolder.obtainMeasureSpec(view2, 0, i, layoutParams!!.height))
                return view2.getMeasuredWidth()
            }
            1 -> return b0_2.b(this, scope, list, i)
            else -> return b0_2.b(this, scope, list, i)
        }
    }

    override fun b(scope: B_2, list: List<B_2>, i: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by i, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view2 = scrollState as InteropViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(makeMeasureSpec, InteropViewHolder.obtainMeasureSpec(view2, 0, i, layoutParams!!.height))
                return view2.getMeasuredWidth()
            }
            1 -> return b0_2.d(this, scope, list, i)
            else -> return b0_2.d(this, scope, list, i)
        }
    }

    override fun c(scope: B_2, list: List<B_2>, i: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by i and height is unspecified, so this reports the height the
                // view wants.
                val view2 = scrollState as InteropViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(InteropViewHolder.obtainMeasureSpec(view2, 0, i, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return view2.getMeasuredHeight()
            }
            1 -> return b0_2.c(this, scope, list, i)
            else -> return b0_2.c(this, scope, list, i)
        }
    }

    override fun d(scope: B_2, list: List<B_2>, i: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by i and height is unspecified, so this reports the height the
                // view wants.
                val view2 = scrollState as InteropViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(InteropViewHolder.obtainMeasureSpec(view2, 0, i, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return view2.getMeasuredHeight()
            }
            1 -> return b0_2.a(this, scope, list, i)
            else -> return b0_2.a(this, scope, list, i)
        }
    }

    override fun measure_3p2s80s(scope: h0_2, list: List<*>, constraints: Long): e0_2 {
        when (kind) {
            0 -> {
                val holder = scrollState as InteropViewHolder
                val width: Int
                val height: Int
                val placement: Function1<Any?, Any?>
                if (holder.getChildCount() == 0) {
                    // Nothing to host: take the minimum size of the constraints
                    width = x1.a_2.j(constraints)
                    height = x1.a_2.i(constraints)
                    placement = PlacementLambda.EMPTY
                } else {
                    // The minimum constraints become the first child's minimum size only when they
                    // are non-zero.
                    if (x1.a_2.j(constraints) != 0) {
                        holder.getChildAt(0).setMinimumWidth(x1.a_2.j(constraints))
                    }
                    if (x1.a_2.i(constraints) != 0) {
                        holder.getChildAt(0).setMinimumHeight(x1.a_2.i(constraints))
                    }
                    val minWidth = x1.a_2.j(constraints)
                    val maxWidth = x1.a_2.h(constraints)
                    val layoutParams = holder.getLayoutParams()
                    // Each spec combines the constraint range with the layout param for that axis.
                    val widthSpec = InteropViewHolder.obtainMeasureSpec(holder, minWidth, maxWidth, layoutParams!!.width)
                    val minHeight = x1.a_2.i(constraints)
                    val maxHeight = x1.a_2.g(constraints)
                    val layoutParams1 = holder.getLayoutParams()
                    holder.measure(widthSpec, InteropViewHolder.obtainMeasureSpec(holder, minHeight, maxHeight, layoutParams1!!.height))
                    width = holder.getMeasuredWidth()
                    height = holder.getMeasuredHeight()
                    // Placement runs layout through LayoutNodeAttachLambda kind 1.
                    placement = LayoutNodeAttachLambda(holder, target as S_2, 1)
                }
                return f0_2.s(scope, width, height, null, placement, 4, null)
            }
            1 -> {
                (scrollState as F_2).setParentLayoutDirection(target as x1.r_2)
                return f0_2.s(scope, 0, 0, null, B1.d_2.T0, 4, null)
            }
            else -> {
                (scrollState as f0.i_2).g1 = target as x1.r_2
                return f0_2.s(scope, 0, 0, null, f0.e_2.Y, 4, null)
            }
        }
    }
}
