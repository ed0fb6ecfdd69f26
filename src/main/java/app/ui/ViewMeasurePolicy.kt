@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.window.PopupLayout
import app.util.compat.NamedCall

/** AndroidViewHolder's private obtainMeasureSpec(min, max, preferred), called through its accessor. */
private fun obtainMeasureSpec(holder: AndroidViewHolder, min: Int, max: Int, preferred: Int) =
    NamedCall.call(AndroidViewHolder::class.java, null, "access\$obtainMeasureSpec", holder, min, max, preferred) as Int

/** MeasurePolicy's default intrinsic of this name, reached through its static accessor. */
private fun MeasurePolicy.defaultIntrinsic(name: String, scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, i: Int) =
    NamedCall.call(MeasurePolicy::class.java, null, "access\$$name\$jd", this, scope, list, i) as Int

/** A placement that places nothing. */
private val EMPTY: Placeable.PlacementScope.() -> Unit = {}

/**
 * Measure policy chosen by kind. Kind 0 measures the hosted holder (AndroidViewHolder's policy). The other kinds record a
 * layout direction and take no space.
 */
class CategoryRow(
    scrollState: ViewGroup,
    target: Any?,
    kind: Int
) : MeasurePolicy {
    @JvmField val kind: Int = kind
    @JvmField val scrollState: ViewGroup = scrollState
    @JvmField val target: Any? = target

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = a(this, measurables, height)
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = b(this, measurables, height)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) = c(this, measurables, width)
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) = d(this, measurables, width)
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) = measure_3p2s80s(this, measurables, constraints.value)

    fun a(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, i: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by i, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view2 = scrollState as AndroidViewHolder
                val layoutParams = view2.getLayoutParams()
                // The holder must have layout params, or the !! throws.
                view2.measure(makeMeasureSpec, obtainMeasureSpec(view2, 0, i, layoutParams!!.height))
                return view2.getMeasuredWidth()
            }
            1 -> return defaultIntrinsic("maxIntrinsicWidth", scope, list, i)
            else -> return defaultIntrinsic("maxIntrinsicWidth", scope, list, i)
        }
    }

    fun b(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, i: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by i, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view2 = scrollState as AndroidViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(makeMeasureSpec, obtainMeasureSpec(view2, 0, i, layoutParams!!.height))
                return view2.getMeasuredWidth()
            }
            1 -> return defaultIntrinsic("minIntrinsicWidth", scope, list, i)
            else -> return defaultIntrinsic("minIntrinsicWidth", scope, list, i)
        }
    }

    fun c(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, i: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by i and height is unspecified, so this reports the height the
                // view wants.
                val view2 = scrollState as AndroidViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(obtainMeasureSpec(view2, 0, i, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return view2.getMeasuredHeight()
            }
            1 -> return defaultIntrinsic("maxIntrinsicHeight", scope, list, i)
            else -> return defaultIntrinsic("maxIntrinsicHeight", scope, list, i)
        }
    }

    fun d(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, i: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by i and height is unspecified, so this reports the height the
                // view wants.
                val view2 = scrollState as AndroidViewHolder
                val layoutParams = view2.getLayoutParams()
                view2.measure(obtainMeasureSpec(view2, 0, i, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return view2.getMeasuredHeight()
            }
            1 -> return defaultIntrinsic("minIntrinsicHeight", scope, list, i)
            else -> return defaultIntrinsic("minIntrinsicHeight", scope, list, i)
        }
    }

    fun measure_3p2s80s(scope: MeasureScope, list: List<*>, constraints: Long): MeasureResult {
        when (kind) {
            0 -> {
                val holder = scrollState as AndroidViewHolder
                val width: Int
                val height: Int
                val placement: Placeable.PlacementScope.() -> Unit
                if (holder.getChildCount() == 0) {
                    // Nothing to host: take the minimum size of the constraints
                    width = Constraints(constraints).minWidth
                    height = Constraints(constraints).minHeight
                    placement = EMPTY
                } else {
                    // The minimum constraints become the first child's minimum size only when they
                    // are non-zero.
                    if (Constraints(constraints).minWidth != 0) {
                        holder.getChildAt(0).setMinimumWidth(Constraints(constraints).minWidth)
                    }
                    if (Constraints(constraints).minHeight != 0) {
                        holder.getChildAt(0).setMinimumHeight(Constraints(constraints).minHeight)
                    }
                    val minWidth = Constraints(constraints).minWidth
                    val maxWidth = Constraints(constraints).maxWidth
                    val layoutParams = holder.getLayoutParams()
                    // Each spec combines the constraint range with the layout param for that axis.
                    val widthSpec = obtainMeasureSpec(holder, minWidth, maxWidth, layoutParams!!.width)
                    val minHeight = Constraints(constraints).minHeight
                    val maxHeight = Constraints(constraints).maxHeight
                    val layoutParams1 = holder.getLayoutParams()
                    holder.measure(widthSpec, obtainMeasureSpec(holder, minHeight, maxHeight, layoutParams1!!.height))
                    width = holder.getMeasuredWidth()
                    height = holder.getMeasuredHeight()
                    // Placement runs layout through LayoutNodeAttachLambda kind 1.
                    placement = LayoutNodeAttachLambda(holder, target as LayoutNode, 1) as Placeable.PlacementScope.() -> Unit
                }
                return scope.layout(width, height, emptyMap(), placement)
            }
            1 -> {
                (scrollState as PopupLayout).parentLayoutDirection = target as LayoutDirection
                return scope.layout(0, 0, emptyMap(), EMPTY)
            }
            else -> {
                (scrollState as androidx.compose.material.internal.PopupLayout).parentLayoutDirection = target as LayoutDirection
                return scope.layout(0, 0, emptyMap(), EMPTY)
            }
        }
    }
}
