/*
 * Creates shared corner shapes and sizes once, at class load. Four are taken directly from
 * ShapeTokens, one is built from the large corner with ShapesKt.start, and three are rounded
 * shapes of 20, 32 and 48 dp made by rounded. CORNER_VALUE_NONE is a 0 dp CornerSize built by
 * corner. Both helpers call Dp-suffixed Kotlin functions by name, so the float is passed as plain
 * dp.
 */
package app.ui.material;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeTokens;

import app.util.compat.NamedCall;

public abstract class PaddingDefaults {
    public static final CornerBasedShape CORNER_LARGE_START = ShapesKt.start(ShapeTokens.INSTANCE.getCornerLarge());
    public static final CornerBasedShape CORNER_LARGE_END = ShapeTokens.INSTANCE.getCornerLargeEnd();
    public static final CornerBasedShape CORNER_LARGE_TOP = ShapeTokens.INSTANCE.getCornerLargeTop();
    public static final CornerBasedShape CORNER_EXTRA_SMALL_TOP = ShapeTokens.INSTANCE.getCornerExtraSmallTop();
    public static final CornerBasedShape CORNER_LARGE_INCREASED;
    public static final CornerBasedShape CORNER_EXTRA_LARGE_TOP;
    public static final CornerBasedShape CORNER_EXTRA_LARGE_INCREASED;
    public static final CornerBasedShape CORNER_EXTRA_EXTRA_LARGE;
    public static final CornerSize CORNER_VALUE_NONE;

    static {
        // The 20, 32 and 48 dp sizes are kept in locals, so the same values serve both the rounded
        // shapes and the corner sizes built after CORNER_VALUE_NONE.
        float largeIncreased = 20;
        CORNER_LARGE_INCREASED = rounded(largeIncreased);
        CORNER_EXTRA_LARGE_TOP = ShapeTokens.INSTANCE.getCornerExtraLargeTop();
        float extraLargeIncreased = 32;
        CORNER_EXTRA_LARGE_INCREASED = rounded(extraLargeIncreased);
        float extraExtraLarge = 48;
        CORNER_EXTRA_EXTRA_LARGE = rounded(extraExtraLarge);
        // CORNER_VALUE_NONE provides the zero corners in the ButtonDefaults shape for ordinal 6.
        CORNER_VALUE_NONE = corner(0);
        corner(4);
        corner(8);
        corner(12);
        corner(16);
        corner(largeIncreased);
        corner(28);
        corner(extraLargeIncreased);
        corner(extraExtraLarge);
        CornerSizeKt.CornerSize(100);
    }

    /** RoundedCornerShape(size.dp); its JVM name carries the Dp value-class suffix. */
    private static CornerBasedShape rounded(final float dp) {
        // rounded(20), for example, gives a shape whose four corners are each rounded by 20 dp.
        return (CornerBasedShape) NamedCall.call(RoundedCornerShapeKt.class, null, "RoundedCornerShape-0680j_4", dp);
    }

    /** CornerSize(size.dp); its JVM name carries the Dp value-class suffix. */
    private static CornerSize corner(final float dp) {
        return (CornerSize) NamedCall.call(CornerSizeKt.class, null, "CornerSize-0680j_4", dp);
    }
}
