package shape;

import treatments.CornerTreatmentBase;

public final class TriangleEdgeTreatment extends CornerTreatmentBase {
    @Override
    public final void buildCornerPath(ShapePathBuilder pathShape, float normalizedSize, float size) {
        pathShape.reset(normalizedSize * size, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so the line ends at (size * normalizedSize, 0).
        float left = (float) (Math.sin(Math.toRadians(90.0f)) * ((double) size) * ((double) normalizedSize));
        float top = (float) (Math.sin(Math.toRadians(0.0f)) * ((double) size) * ((double) normalizedSize));
        pathShape.lineTo(left, top);
    }
}
