/*
 * Drawable that strokes a curve through the centres of the child views of the activity's
 * pointsContainer. Each draw reads child positions into a CurveState, which is cached across draws
 * and rebuilt when the child count changes. With three or more points, SplineInterpolator supplies
 * Bezier control points and the path gets one cubic segment per pair of neighbouring points. Two
 * points give a straight line.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.slomo.lapse.R;

import curve.CurveState;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityVideoSelectBinding;
import spline.SplineInterpolator;

public final class TimelinePathDrawable extends Drawable {

    public final SelectVideoActivity activity;
    /**
     * Cached between draws and replaced whenever pointsContainer's child count differs from its
     * pointCount.
     */
    public CurveState curveState;
    public final Path path = new Path();
    public final Paint paint;

    public TimelinePathDrawable(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(selectVideoActivity, R.color.colorRed));
        paint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels: on a density-3 screen the stroke is 6 px wide.
        paint.setStrokeWidth(selectVideoActivity.getResources().getDisplayMetrics().density * 2);
        this.paint = paint;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since only the stroke is painted and the rest stays
        // see-through.
        return -3;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        SelectVideoActivity selectVideoActivity = this.activity;
        ActivityVideoSelectBinding activityVideoSelectBinding = selectVideoActivity.binding;
        Intrinsics.checkNotNull(activityVideoSelectBinding);
        int childCount = activityVideoSelectBinding.pointsContainer.getChildCount();
        // Without points there is no curve to draw.
        if (childCount == 0) {
            return;
        }
        CurveState curveState = this.curveState;
        if (curveState == null || curveState.pointCount != childCount) {
            curveState = new CurveState(childCount);
            this.curveState = curveState;
        }
        // Collect the centre of every child view as a curve point
        int index = 0;
        float[] ys;
        float[] xs;
        while (true) {
            ys = curveState.ys;
            xs = curveState.xs;
            if (index >= childCount) {
                break;
            }
            ActivityVideoSelectBinding activityVideoSelectBinding2 = selectVideoActivity.binding;
            Intrinsics.checkNotNull(activityVideoSelectBinding2);
            View childAt = activityVideoSelectBinding2.pointsContainer.getChildAt(index);
            float left = childAt.getLeft();
            // Centre in the container's coordinates: left 100 and width 40 give x = 120, and top
            // 50 and height 20 give y = 60.
            float centerX = (childAt.getWidth() / 2.0f) + left;
            float top = childAt.getTop();
            float centerY = (childAt.getHeight() / 2.0f) + top;
            xs[index] = centerX;
            ys[index] = centerY;
            // Writing positions marks the control points stale, so they are recomputed on every
            // draw that has children.
            curveState.controlPointsValid = false;
            index++;
        }
        Path path = this.path;
        boolean controlPointsValid = curveState.controlPointsValid;
        float[] firstControlX = curveState.firstControlX;
        float[] firstControlY = curveState.firstControlY;
        float[] secondControlX = curveState.secondControlX;
        float[] secondControlY = curveState.secondControlY;
        int pointCount = curveState.pointCount;
        if (!controlPointsValid) {
            int segmentCount = pointCount - 1;
            // With two points the controls are the end points themselves; the path below draws
            // this case with lineTo.
            if (segmentCount == 1) {
                firstControlX[0] = xs[0];
                firstControlY[0] = ys[0];
                secondControlX[0] = xs[1];
                secondControlY[0] = ys[1];
            } else {
                // The interpolator is built once per CurveState and reused on later draws.
                if (curveState.interpolator == null) {
                    curveState.interpolator = new SplineInterpolator(segmentCount);
                }
                // x and y are solved separately, each filling first and second control arrays
                // indexed by segment; three points give segments 0 and 1.
                curveState.interpolator.computeControlPoints(xs, firstControlX, secondControlX);
                curveState.interpolator.computeControlPoints(ys, firstControlY, secondControlY);
            }
            curveState.controlPointsValid = true;
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        int lastIndex = pointCount - 1;
        if (lastIndex == 1) {
            path.lineTo(xs[1], ys[1]);
        } else {
            int segment = 0;
            while (segment < lastIndex) {
                int next = segment + 1;
                // Segment i runs from point i to point i + 1 using firstControl[i] and
                // secondControl[i].
                path.cubicTo(firstControlX[segment], firstControlY[segment], secondControlX[segment], secondControlY[segment], xs[next], ys[next]);
                segment = next;
            }
        }
        canvas.drawPath(path, this.paint);
    }

    /**
     * Alpha and colour filter requests are ignored, and the paint set up in the constructor is
     * used as is.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
