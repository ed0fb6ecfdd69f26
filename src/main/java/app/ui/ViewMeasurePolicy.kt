/*
 * Supplies the measure policy for a view hosted by an AndroidViewHolder and for two popup layouts,
 * with kind choosing the behaviour. For kind 0, each intrinsic measures the holder with one axis
 * unspecified and the other bounded by the given size. Its measure sizes the holder from the
 * constraints and returns a placement that lays the holder out against the LayoutNode passed as
 * target. Other kinds use MeasurePolicy's default intrinsics; their measure stores target as the
 * popup's parent layout direction and reports a zero size. Library internals are called through
 * NamedCall by their accessor names.
 */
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
private fun MeasurePolicy.defaultIntrinsic(name: String, scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, size: Int) =
    NamedCall.call(MeasurePolicy::class.java, null, "access\$$name\$jd", this, scope, list, size) as Int

/** A placement that places nothing. */
private val EMPTY: Placeable.PlacementScope.() -> Unit = {}

/**
 * Measure policy chosen by kind. Kind 0 measures the hosted holder (AndroidViewHolder's policy). The other kinds record a
 * layout direction and take no space.
 */
class CategoryRow(
    view: ViewGroup,
    target: Any?,
    kind: Int
) : MeasurePolicy {
    /**
     * Chooses the branch in every method: 0 for the holder, 1 for the ui.window PopupLayout, any
     * other value for the material internal PopupLayout.
     */
    @JvmField val kind: Int = kind
    @JvmField val view: ViewGroup = view
    /**
     * A LayoutNode for kind 0 and a LayoutDirection for the others. It is cast on each use, so a
     * wrong type fails only during measure.
     */
    @JvmField val target: Any? = target

    /**
     * Each override passes its receiver scope to the matching public method, where the kind switch
     * is made.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = maxIntrinsicWidthOf(this, measurables, height)
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = minIntrinsicWidthOf(this, measurables, height)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) = maxIntrinsicHeightOf(this, measurables, width)
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) = minIntrinsicHeightOf(this, measurables, width)
    /**
     * Constraints is passed as its packed Long value and rebuilt with Constraints(constraints)
     * wherever a bound is read.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) = measure_3p2s80s(this, measurables, constraints.value)

    fun maxIntrinsicWidthOf(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, height: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by height, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val holder = view as AndroidViewHolder
                val layoutParams = holder.getLayoutParams()
                // The holder must already have layout params; their preferred height and the range
                // 0 to height make the height spec.
                holder.measure(makeMeasureSpec, obtainMeasureSpec(holder, 0, height, layoutParams!!.height))
                return holder.getMeasuredWidth()
            }
            // Kinds other than 0 use MeasurePolicy's default intrinsic through the static accessor
            // named after the intrinsic; the other three intrinsics work the same way.
            1 -> return defaultIntrinsic("maxIntrinsicWidth", scope, list, height)
            else -> return defaultIntrinsic("maxIntrinsicWidth", scope, list, height)
        }
    }

    fun minIntrinsicWidthOf(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, height: Int): Int {
        when (kind) {
            0 -> {
                // Mode 0 is UNSPECIFIED. Width is free and height is bounded by height, so this reports
                // the width the view wants.
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val holder = view as AndroidViewHolder
                val layoutParams = holder.getLayoutParams()
                // Gives the same result as maxIntrinsicWidthOf, since the hosted view is measured
                // the same way for both.
                holder.measure(makeMeasureSpec, obtainMeasureSpec(holder, 0, height, layoutParams!!.height))
                return holder.getMeasuredWidth()
            }
            1 -> return defaultIntrinsic("minIntrinsicWidth", scope, list, height)
            else -> return defaultIntrinsic("minIntrinsicWidth", scope, list, height)
        }
    }

    fun maxIntrinsicHeightOf(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, width: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by width and height is unspecified, so this reports the height the
                // view wants.
                val holder = view as AndroidViewHolder
                val layoutParams = holder.getLayoutParams()
                // The width spec comes from the range 0 to width and the preferred width in the
                // layout params, which must be present.
                holder.measure(obtainMeasureSpec(holder, 0, width, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return holder.getMeasuredHeight()
            }
            1 -> return defaultIntrinsic("maxIntrinsicHeight", scope, list, width)
            else -> return defaultIntrinsic("maxIntrinsicHeight", scope, list, width)
        }
    }

    fun minIntrinsicHeightOf(scope: IntrinsicMeasureScope, list: List<IntrinsicMeasurable>, width: Int): Int {
        when (kind) {
            0 -> {
                // Width is bounded by width and height is unspecified, so this reports the height the
                // view wants.
                val holder = view as AndroidViewHolder
                val layoutParams = holder.getLayoutParams()
                holder.measure(obtainMeasureSpec(holder, 0, width, layoutParams!!.width), View.MeasureSpec.makeMeasureSpec(0, 0))
                return holder.getMeasuredHeight()
            }
            1 -> return defaultIntrinsic("minIntrinsicHeight", scope, list, width)
            else -> return defaultIntrinsic("minIntrinsicHeight", scope, list, width)
        }
    }

    fun measure_3p2s80s(scope: MeasureScope, list: List<*>, constraints: Long): MeasureResult {
        when (kind) {
            0 -> {
                val holder = view as AndroidViewHolder
                val width: Int
                val height: Int
                val placement: Placeable.PlacementScope.() -> Unit
                // With no child, for example minWidth 50 and minHeight 20 give a 50 by 20 layout
                // that places nothing.
                if (holder.getChildCount() == 0) {
                    // Nothing to host: take the minimum size of the constraints
                    width = Constraints(constraints).minWidth
                    height = Constraints(constraints).minHeight
                    placement = EMPTY
                } else {
                    // A nonzero minimum is set on the first child as its minimum size, so it
                    // measures at least that large; zero minimums leave the child's own values
                    // unchanged.
                    if (Constraints(constraints).minWidth != 0) {
                        holder.getChildAt(0).setMinimumWidth(Constraints(constraints).minWidth)
                    }
                    if (Constraints(constraints).minHeight != 0) {
                        holder.getChildAt(0).setMinimumHeight(Constraints(constraints).minHeight)
                    }
                    val minWidth = Constraints(constraints).minWidth
                    val maxWidth = Constraints(constraints).maxWidth
                    val widthLayoutParams = holder.getLayoutParams()
                    // Each axis spec combines that axis's minimum and maximum with the holder's
                    // preferred size from its layout params.
                    val widthSpec = obtainMeasureSpec(holder, minWidth, maxWidth, widthLayoutParams!!.width)
                    val minHeight = Constraints(constraints).minHeight
                    val maxHeight = Constraints(constraints).maxHeight
                    val heightLayoutParams = holder.getLayoutParams()
                    holder.measure(widthSpec, obtainMeasureSpec(holder, minHeight, maxHeight, heightLayoutParams!!.height))
                    width = holder.getMeasuredWidth()
                    height = holder.getMeasuredHeight()
                    // A LayoutNodeAttachLambda of kind 1 ignores the PlacementScope it receives
                    // and lays the holder out according to the target LayoutNode.
                    placement = LayoutNodeAttachLambda(holder, target as LayoutNode, 1) as Placeable.PlacementScope.() -> Unit
                }
                // No alignment lines are reported.
                return scope.layout(width, height, emptyMap(), placement)
            }
            1 -> {
                (view as PopupLayout).parentLayoutDirection = target as LayoutDirection
                return scope.layout(0, 0, emptyMap(), EMPTY)
            }
            else -> {
                (view as androidx.compose.material.internal.PopupLayout).parentLayoutDirection = target as LayoutDirection
                return scope.layout(0, 0, emptyMap(), EMPTY)
            }
        }
    }
}
