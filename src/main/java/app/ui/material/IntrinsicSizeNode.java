package app.ui.material;

import foundation.PlaceAction;
import layout.IntrinsicsMeasurable;
import layout.IntrinsicsScope;
import layout.MeasurableItem;
import layout.MeasureResults;
import layout.MeasuredResult;
import layout.MeasuringScope;
import layout.PlacedItem;
import node.Intrinsics;
import node.LocalConsumerNode;
import node.Locals;
import node.MeasuringNode;
import ranges.FloatRanges;
import ui.NodeBase;
import unit.DpValue;

/**
 * Measurement grows the content to at least the minimum size from the local. Intrinsic sizes are
 * delegated unchanged.
 */
public final class IntrinsicSizeNode extends NodeBase implements LocalConsumerNode, MeasuringNode {
    @Override
    public final int maxIntrinsicHeight(final IntrinsicsScope scope, final IntrinsicsMeasurable measurable, final int width) {
        return Intrinsics.maxHeight(this, scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicsScope scope, final IntrinsicsMeasurable measurable, final int height) {
        return Intrinsics.maxWidth(this, scope, measurable, height);
    }

    @Override
    public final MeasuredResult measure_3p2s80s(final MeasuringScope scope, final MeasurableItem measurable, final long constraints) {
        final float minSize = ((DpValue)Locals.currentValueOf(this, DefaultsHolder.DEFAULT_SHAPE)).value;
        int sizePx = 0;
        final float zero = 0;
        // A negative minimum is raised to 0, which then disables enlargement.
        final float size = FloatRanges.atLeast(minSize, zero);
        final PlacedItem placed = measurable.measureItem(constraints);
        // Only enlarge the content while attached and with a positive minimum size.
        int enforce;
        if (this.attached && !Float.isNaN(size) && Float.compare(size, zero) > 0) {
            enforce = 1;
        }
        else {
            enforce = 0;
        }
        // NaN cannot be rounded to pixels, so sizePx stays 0 in that case.
        if (!Float.isNaN(size)) {
            sizePx = scope.roundToPx(size);
        }
        int width;
        if (enforce != 0) {
            // For example, content of 30x60 px with sizePx 48 measures as 48x60.
            width = Math.max(placed.width, sizePx);
        }
        else {
            width = placed.width;
        }
        int height;
        if (enforce != 0) {
            height = Math.max(placed.height, sizePx);
        }
        else {
            height = placed.height;
        }
        return MeasureResults.layoutResult(scope, width, height, null, new PlaceAction(width, placed, height, 4), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicsScope scope, final IntrinsicsMeasurable measurable, final int width) {
        return Intrinsics.minHeight(this, scope, measurable, width);
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicsScope scope, final IntrinsicsMeasurable measurable, final int height) {
        return Intrinsics.minWidth(this, scope, measurable, height);
    }
}
