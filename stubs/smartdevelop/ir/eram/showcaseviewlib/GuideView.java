// Stand-in for the ShowCaseView guide-view library's GuideView: its hint overlay; the Gravity, DismissType and
// PointerType settings are held as ints (their ordinals).
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A full-window overlay that dims the screen, rings the target view and shows a text box next to
 * it. With dismiss type 1 a tap anywhere removes the overlay and calls the listener {@link #mGuideListener}
 * once. The target's place is read when the overlay is laid out, so the hint may be shown before
 * the target has been laid out.
 */
public class GuideView extends FrameLayout {
    /** Gravity type of the text box: 0 lined up with the target, 1 centred across the screen. */
    public int mGravity;
    /** Dismiss type: 1 a tap anywhere dismisses; any other type, a tap outside the text box. */
    public int dismissType;
    /** Pointer type: 0 a ring round the target, 1 the ring and a line from the text box, 2 none. */
    public int pointerType;
    /** Listener told when the hint is dismissed. */
    public GuideListener mGuideListener;

    private final View target;
    private final LinearLayout messageBox;
    private final TextView titleView;
    private final TextView contentView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final Path dimPath = new Path();
    private final int[] location = new int[2];
    private final float density;
    private boolean dismissed;
    private final ViewTreeObserver.OnGlobalLayoutListener targetLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Lay out again only when the target moved, so this cannot loop.
                    RectF now = readTargetRect();
                    if (!now.equals(targetRect)) {
                        requestLayout();
                        invalidate();
                    }
                }
            };

    public GuideView(Context context, View target) {
        super(context);
        this.target = target;
        this.density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setClickable(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        dimPaint.setColor(0xB3000000);
        dimPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        dimPath.setFillType(Path.FillType.EVEN_ODD);

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        messageBox.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        messageBox.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setVisibility(GONE);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF333333);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageBox.addView(titleView);
        messageBox.addView(contentView);
        addView(messageBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(v -> dismiss());
        messageBox.setOnClickListener(v -> {
            if (dismissType == 1) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public CharSequence getContentText() {
        return contentView.getText();
    }

    /** Shows the hint over the window of the activity the context belongs to. */
    public void show() {
        ViewGroup host = findHost();
        if (host == null || getParent() != null) {
            return;
        }
        dismissed = false;
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        target.getViewTreeObserver().addOnGlobalLayoutListener(targetLayoutListener);
        bringToFront();
    }

    /** Removes the overlay and tells the listener, once per showing. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        target.getViewTreeObserver().removeOnGlobalLayoutListener(targetLayoutListener);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mGuideListener != null) {
            mGuideListener.onDismiss();
        }
    }

    public boolean isShowing() {
        return getParent() != null && !dismissed;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        targetRect.set(readTargetRect());
        int width = right - left;
        int height = bottom - top;
        int margin = dp(16);
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int boxLeft = mGravity == 1 ? (width - boxWidth) / 2 : (int) (targetRect.centerX() - boxWidth / 2f);
        boxLeft = Math.max(margin, Math.min(boxLeft, width - margin - boxWidth));
        int boxTop;
        if (targetRect.centerY() > height / 2f) {
            // Target in the lower half: the text goes above it.
            boxTop = (int) (targetRect.top - 2 * margin - boxHeight);
        } else {
            boxTop = (int) (targetRect.bottom + 2 * margin);
        }
        boxTop = Math.max(0, Math.min(boxTop, height - boxHeight));
        messageBox.layout(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = Math.max(0, getMeasuredWidth() - 2 * dp(16));
        messageBox.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A round target gets a ring; a wide or tall one (such as a slider) a rounded frame.
        boolean round = Math.max(targetRect.width(), targetRect.height())
                <= 1.5f * Math.min(targetRect.width(), targetRect.height());
        float pad = dp(8);
        float radius = Math.max(targetRect.width(), targetRect.height()) / 2f + pad;
        RectF frame = new RectF(targetRect.left - pad, targetRect.top - pad, targetRect.right + pad,
                targetRect.bottom + pad);
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (pointerType != 2) {
            if (round) {
                dimPath.addCircle(targetRect.centerX(), targetRect.centerY(), radius, Path.Direction.CW);
            } else {
                dimPath.addRoundRect(frame, pad, pad, Path.Direction.CW);
            }
        }
        canvas.drawPath(dimPath, dimPaint);
        if (pointerType == 2) {
            return;
        }
        if (round) {
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, ringPaint);
        } else {
            canvas.drawRoundRect(frame, pad, pad, ringPaint);
        }
        if (pointerType == 1) {
            // The line runs from the text box's near edge to the ring.
            float top = round ? targetRect.centerY() - radius : frame.top;
            float bottom = round ? targetRect.centerY() + radius : frame.bottom;
            boolean boxAbove = messageBox.getBottom() <= targetRect.centerY();
            float lineX = targetRect.centerX();
            float fromY = boxAbove ? messageBox.getBottom() : messageBox.getTop();
            float toY = boxAbove ? top : bottom;
            if (boxAbove ? fromY < toY : fromY > toY) {
                canvas.drawLine(lineX, fromY, lineX, toY, ringPaint);
            }
        }
    }

    /** The target's bounds in this overlay's coordinates. */
    private RectF readTargetRect() {
        target.getLocationInWindow(location);
        float x = location[0];
        float y = location[1];
        getLocationInWindow(location);
        x -= location[0];
        y -= location[1];
        return new RectF(x, y, x + target.getWidth(), y + target.getHeight());
    }

    private ViewGroup findHost() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        View root = target.getRootView();
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    private int dp(int value) {
        return Math.round(value * density);
    }
}
