package app.ui.material;

import shape.CornerShape;
import shape.CornerValue;
import shape.PercentCorner;
import shape.Shapes;
import tokens.CornerShapes;

/**
 * Shared corner shapes and sizes. The rounded shapes use 20, 32 and 48.
 */
public abstract class PaddingDefaults {
    public static final CornerShape PADDING_START = CornerShapes.START;
    public static final CornerShape PADDING_END = CornerShapes.END;
    public static final CornerShape PADDING_TOP = CornerShapes.TOP;
    public static final CornerShape PADDING_BOTTOM = CornerShapes.BOTTOM;
    public static final CornerShape SMALL_SPACING;
    public static final CornerShape PADDING_WIDE;
    public static final CornerShape MEDIUM_SPACING;
    public static final CornerShape LARGE_SPACING;
    public static final CornerValue ZERO_SPACING;

    static {
        float n = 20;
        SMALL_SPACING = Shapes.rounded(n);
        PADDING_WIDE = CornerShapes.WIDE;
        float n2 = 32;
        MEDIUM_SPACING = Shapes.rounded(n2);
        float n3 = 48;
        LARGE_SPACING = Shapes.rounded(n3);
        // ZERO_SPACING provides the zero corners in the ButtonDefaults shape for ordinal 6.
        ZERO_SPACING = new CornerValue(0);
        new CornerValue(4);
        new CornerValue(8);
        new CornerValue(12);
        new CornerValue(16);
        new CornerValue(n);
        new CornerValue(28);
        new CornerValue(n2);
        new CornerValue(n3);
        new PercentCorner(100);
    }
}
