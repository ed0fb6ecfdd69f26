/*
 * A layout modifier node that measures its child with the incoming constraints. While attached, it
 * raises the reported width and height to at least the minimum interactive size from
 * DefaultsHolder's CompositionLocal, and it leaves placement to a material3 place block. The four
 * intrinsic-size methods delegate to MeasuringNode's default implementations.
 */
package app.ui.material;

import static app.util.compat.NamedCall.call;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import app.util.compat.NamedCall;

public final class IntrinsicSizeNode extends Modifier.Node implements CompositionLocalConsumerModifierNode, MeasuringNode {
    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope scope, final IntrinsicMeasurable measurable, final int width) {
        return MeasuringNode.super.maxIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope scope, final IntrinsicMeasurable measurable, final int height) {
        return MeasuringNode.super.maxIntrinsicWidth(scope, measurable, height);
    }

    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope scope, final Measurable measurable, final long constraints) {
        // Reads the minimum size from the CompositionLocal as seen at this node, as a Dp unboxed
        // to its float value.
        final float minSize = ((Dp)CompositionLocalConsumerModifierNodeKt.currentValueOf(this, DefaultsHolder.LOCAL_MINIMUM_INTERACTIVE_COMPONENT_SIZE)).getValue();
        int sizePx = 0;
        final float zero = 0;
        // Negative sizes become 0; NaN passes coerceAtLeast unchanged and is handled below.
        final float size = RangesKt.coerceAtLeast(minSize, zero);
        // The child is measured with the unchanged constraints, so it may come out smaller than
        // the minimum.
        final Placeable placed = (Placeable) call(Measurable.class, measurable, "measure-BRTryo0", constraints);
        // Only enlarge the content while attached and with a positive minimum size.
        int enforce;
        if (this.isAttached() && !Float.isNaN(size) && Float.compare(size, zero) > 0) {
            enforce = 1;
        }
        else {
            enforce = 0;
        }
        // NaN cannot be rounded to pixels, so sizePx then stays 0.
        if (!Float.isNaN(size)) {
            sizePx = (Integer) call(Density.class, scope, "roundToPx-0680j_4", size);
        }
        int width;
        if (enforce != 0) {
            // For example, a 30 by 60 px child with a 48 px minimum reports 48 by 60; each axis is
            // enlarged separately.
            width = Math.max(placed.getWidth(), sizePx);
        }
        else {
            width = placed.getWidth();
        }
        int height;
        if (enforce != 0) {
            height = Math.max(placed.getHeight(), sizePx);
        }
        else {
            height = placed.getHeight();
        }
        // There are no alignment lines; the place block receives the final size and the child so
        // it can position the child within the larger box.
        return scope.layout(width, height, MapsKt.emptyMap(), newPlaceAction(width, placed, height));
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope scope, final IntrinsicMeasurable measurable, final int width) {
        return MeasuringNode.super.minIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope scope, final IntrinsicMeasurable measurable, final int height) {
        return MeasuringNode.super.minIntrinsicWidth(scope, measurable, height);
    }

    /** The centring placement block of material3's MinimumInteractiveModifierNode, a private class. */
    private static Function1 newPlaceAction(final int width, final Placeable placed, final int height) {
        return (Function1) NamedCall.create("androidx.compose.material3.MinimumInteractiveModifierNode$measure$1", width, placed, height);
    }
}
