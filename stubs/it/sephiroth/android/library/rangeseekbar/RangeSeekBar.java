// Stand-in for the RangeSeekBar widget library (it.sephiroth.android.library.rangeseekbar), which no registry here serves.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs selecting a start and an end between 0 and max (start 0, end 100, max 100
 * at first). A touch moves the nearer thumb; the start never passes the end.
 */
public class RangeSeekBar extends View {

    /** Told about thumb moves; every method does nothing unless overridden. */
    public interface OnRangeSeekBarChangeListener {
        /**
         * The library's listener leaves these methods abstract, so a listener there implements all
         * three; here each one defaults to doing nothing.
         */
        default void onProgressChanged(RangeSeekBar seekBar, int progressStart, int progressEnd, boolean fromUser) {
        }

        default void onStartTrackingTouch(RangeSeekBar seekBar) {
        }

        default void onStopTrackingTouch(RangeSeekBar seekBar) {
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbOffset;
    private int progressStart = 0;
    private int progressEnd = 100;
    private int max = 100;
    private boolean draggingStart;
    private OnRangeSeekBarChangeListener listener;

    /**
     * Only context and attrs reach View and no XML attribute is read, so the bar always starts at
     * 0 to 100 with max 100, and there is no setter for max, unlike the library's bar, which reads
     * these from its attributes and offers setMax.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbOffset = Math.round(8 * density);
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgressStart() {
        return progressStart;
    }

    public int getProgressEnd() {
        return progressEnd;
    }

    public int getMax() {
        return max;
    }

    public int getThumbOffset() {
        return thumbOffset;
    }

    public void setProgress(int start, int end) {
        setProgressInternal(start, end, false);
    }

    private void setProgressInternal(int start, int end, boolean fromUser) {
        int newEnd = Math.max(0, Math.min(max, end));
        int newStart = Math.max(0, Math.min(newEnd, start));
        if (newStart == progressStart && newEnd == progressEnd) {
            return;
        }
        progressStart = newStart;
        progressEnd = newEnd;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progressStart, progressEnd, fromUser);
        }
    }

    private int valueAt(float x) {
        int track = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbOffset;
        if (track <= 0) {
            return 0;
        }
        float fraction = (x - getPaddingLeft() - thumbOffset) / track;
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingStart = Math.abs(value - progressStart) < Math.abs(value - progressEnd)
                        || (value < progressStart);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(int value) {
        if (draggingStart) {
            setProgressInternal(Math.min(value, progressEnd), progressEnd, true);
        } else {
            setProgressInternal(progressStart, Math.max(value, progressStart), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fixed-color lines and circles stand in for the library's styled track and thumb
        // drawables.
        float left = getPaddingLeft() + thumbOffset;
        float right = getWidth() - getPaddingRight() - thumbOffset;
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, right, y, trackPaint);
        float startX = left + (right - left) * progressStart / max;
        float endX = left + (right - left) * progressEnd / max;
        canvas.drawLine(startX, y, endX, y, rangePaint);
        canvas.drawCircle(startX, y, thumbOffset, thumbPaint);
        canvas.drawCircle(endX, y, thumbOffset, thumbPaint);
    }
}
