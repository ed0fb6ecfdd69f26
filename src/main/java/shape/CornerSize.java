/*
 * Maps a non-null rectangle to a float corner size.
 */
package shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface CornerSize {
    float getCornerSize(@NonNull RectF rectF);
}
