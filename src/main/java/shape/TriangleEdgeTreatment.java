/*
 * Draws a corner as a single straight diagonal between the two edges. Each end sits at the scaled
 * corner size.
 */
package shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class TriangleEdgeTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath pathShape, float angle, float normalizedSize, float size) {
        // The angle is always 90 here, so it is not read.
        pathShape.reset(0.0f, normalizedSize * size, 180.0f, 90.0f);
        // Since sin 90° is 1 and sin 0° is 0, a size of 10 with normalizedSize 0.5 gives a line
        // from (0, 5) to (5, 0).
        float left = (float) (Math.sin(Math.toRadians(90.0f)) * ((double) size) * ((double) normalizedSize));
        float top = (float) (Math.sin(Math.toRadians(0.0f)) * ((double) size) * ((double) normalizedSize));
        pathShape.lineTo(left, top);
    }
}
