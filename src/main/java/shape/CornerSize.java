package shape;

import android.graphics.RectF;

import markers.AppContext;

public interface CornerSize {
    /**
     * The result may depend on bounds; AbsoluteCornerSize ignores them entirely.
     */
    float getCornerSize(@AppContext RectF rectF);
}
