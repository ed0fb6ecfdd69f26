package app.ui.material;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeTokens;

import app.util.compat.NamedCall;

/**
 * Shared corner shapes and sizes. The rounded shapes use 20, 32 and 48.
 */
public abstract class PaddingDefaults {
    public static final CornerBasedShape PADDING_START = ShapesKt.start(ShapeTokens.INSTANCE.getCornerLarge());
    public static final CornerBasedShape PADDING_END = ShapeTokens.INSTANCE.getCornerLargeEnd();
    public static final CornerBasedShape PADDING_TOP = ShapeTokens.INSTANCE.getCornerLargeTop();
    public static final CornerBasedShape PADDING_BOTTOM = ShapeTokens.INSTANCE.getCornerExtraSmallTop();
    public static final CornerBasedShape SMALL_SPACING;
    public static final CornerBasedShape PADDING_WIDE;
    public static final CornerBasedShape MEDIUM_SPACING;
    public static final CornerBasedShape LARGE_SPACING;
    public static final CornerSize ZERO_SPACING;

    static {
        float n = 20;
        SMALL_SPACING = rounded(n);
        PADDING_WIDE = ShapeTokens.INSTANCE.getCornerExtraLargeTop();
        float n2 = 32;
        MEDIUM_SPACING = rounded(n2);
        float n3 = 48;
        LARGE_SPACING = rounded(n3);
        // ZERO_SPACING provides the zero corners in the ButtonDefaults shape for ordinal 6.
        ZERO_SPACING = corner(0);
        corner(4);
        corner(8);
        corner(12);
        corner(16);
        corner(n);
        corner(28);
        corner(n2);
        corner(n3);
        CornerSizeKt.CornerSize(100);
    }

    /** RoundedCornerShape(size.dp); its JVM name carries the Dp value-class suffix. */
    private static CornerBasedShape rounded(final float dp) {
        return (CornerBasedShape) NamedCall.call(RoundedCornerShapeKt.class, null, "RoundedCornerShape-0680j_4", dp);
    }

    /** CornerSize(size.dp); its JVM name carries the Dp value-class suffix. */
    private static CornerSize corner(final float dp) {
        return (CornerSize) NamedCall.call(CornerSizeKt.class, null, "CornerSize-0680j_4", dp);
    }
}
