/*
 * Holds the path, paints and colors used to draw a shadow, set up once in the constructor. The
 * shadow paint takes the start color at that point, so later changes to the color fields do not
 * reach it by themselves. The clear paint is fully transparent. The edge paint copies the corner
 * paint's dither flag and fill style. The static color arrays start all zero.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = { 0f, .5f, 1f };
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = { 0f, 0f, .5f, 1f };
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    /**
     * Alpha is (int) (255 * .267f) = 68, so this is black at about 27% opacity.
     */
    public int shadowStartColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * .267f));
    public int shadowMiddleColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public int shadowEndColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

    // Drawer paints for the various shadow sections
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;

    public ShadowDrawer() {

        // Setup the paint
        shadowPaint.setColor(shadowStartColor);
        clearPaint.setColor(0);

        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);

        edgeShadowPaint = new Paint(cornerShadowPaint);
    }
}
