package spline;

/**
 * Control points of a smooth cubic Bézier spline through given knots, one coordinate at a time.
 * The first control points solve a tridiagonal system (rows 2P0 + P1 = K0 + 2K1,
 * P(i-1) + 4Pi + P(i+1) = 4Ki + 2K(i+1), and 2P(n-2) + 7P(n-1) = 8K(n-1) + Kn); the second ones
 * follow from them, so the curve's first and second derivatives are continuous at every knot.
 */
public final class SplineInterpolator {
    private final int segmentCount;
    private final float[] diagonal;
    private final float[] rhs;

    public SplineInterpolator(int segmentCount) {
        this.segmentCount = segmentCount;
        int size = Math.max(segmentCount, 1);
        diagonal = new float[size];
        rhs = new float[size];
    }

    /**
     * Fills first[0..n-1] and second[0..n-1] for the n + 1 values in knots (n = segment count).
     */
    public void computeControlPoints(float[] knots, float[] first, float[] second) {
        int n = segmentCount;
        if (n < 1) {
            return;
        }
        if (n == 1) {
            first[0] = (2 * knots[0] + knots[1]) / 3f;
            second[0] = 2 * first[0] - knots[0];
            return;
        }
        // Right-hand side of each row.
        rhs[0] = knots[0] + 2 * knots[1];
        for (int i = 1; i < n - 1; i++) {
            rhs[i] = 4 * knots[i] + 2 * knots[i + 1];
        }
        rhs[n - 1] = 8 * knots[n - 1] + knots[n];
        // Forward sweep (Thomas algorithm): sub-diagonal 1 (2 on the last row), super-diagonal 1.
        diagonal[0] = 2;
        for (int i = 1; i < n; i++) {
            float lower = i == n - 1 ? 2 : 1;
            float diag = i == n - 1 ? 7 : 4;
            float m = lower / diagonal[i - 1];
            diagonal[i] = diag - m;
            rhs[i] = rhs[i] - m * rhs[i - 1];
        }
        // Back substitution.
        first[n - 1] = rhs[n - 1] / diagonal[n - 1];
        for (int i = n - 2; i >= 0; i--) {
            first[i] = (rhs[i] - first[i + 1]) / diagonal[i];
        }
        for (int i = 0; i < n - 1; i++) {
            second[i] = 2 * knots[i + 1] - first[i + 1];
        }
        second[n - 1] = (knots[n] + first[n - 1]) / 2;
    }
}
