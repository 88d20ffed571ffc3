package curve;

import spline.SplineInterpolator;

/**
 * The points of a smooth curve and the Bézier control points between them. Segment i runs from
 * point i to point i + 1 with controls (firstControl[i], secondControl[i]).
 */
public final class CurveState {
    public final int pointCount;
    public final float[] xs;
    public final float[] ys;
    public final float[] firstControlX;
    public final float[] firstControlY;
    public final float[] secondControlX;
    public final float[] secondControlY;
    /** False whenever a point moved since the controls were last computed. */
    public boolean controlPointsValid;
    /** Created on first use and reused while the point count stays the same. */
    public SplineInterpolator interpolator;

    public CurveState(int pointCount) {
        this.pointCount = pointCount;
        xs = new float[pointCount];
        ys = new float[pointCount];
        int segments = Math.max(pointCount - 1, 1);
        firstControlX = new float[segments];
        firstControlY = new float[segments];
        secondControlX = new float[segments];
        secondControlY = new float[segments];
    }
}
