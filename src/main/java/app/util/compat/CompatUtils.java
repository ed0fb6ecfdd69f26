/*
 * Static wrappers around two platform calls: one marks a view as important for autofill, and the
 * other creates a bitmap with an explicit alpha flag and color space, passing no display metrics.
 */
package app.util.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public abstract class CompatUtils {
    public static void markImportantForAutofill(final View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static Bitmap createBitmapCompat(
            final int width,
            final int height,
            final Bitmap.Config config,
            final boolean hasAlpha,
            final ColorSpace colorSpace
    ) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
