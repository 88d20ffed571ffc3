/*
 * Lays out child "knot" views at fractional positions inside the padded area and lets the user
 * drag them. Each child's horizontalBias and verticalBias, from its KnotLayoutParams, give its
 * position. Touch events go to a ViewDragHelper driven by KnotsDragCallback. Setting the adapter
 * moves KnotsObserver onto the new adapter's dataset observable and calls updateChildren.
 * updateChildren grows or trims the children to the adapter activity's maxSegments count, and each
 * layout pass ends by notifying onChildPositionChangeListener.
 */
package com.example.exoplayerslowmotion

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import app.ui.BiasLayoutParams as KnotLayoutParams
import app.ui.KnotsAdapter
import app.ui.KnotsDragCallback
import app.ui.KnotsObserver
import app.ui.ObservableBase
import com.slomo.lapse.R

class KnotsView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {

    /**
     * The callback gets this view, so drag decisions can read and move its children.
     */
    private val dragHelper = ViewDragHelper.create(this, KnotsDragCallback(this))

    /**
     * Called with this view at the end of every onLayout pass; its return value is ignored.
     */
    var onChildPositionChangeListener: ((KnotsView) -> Any?)? = null

    var adapter: ObservableBase? = null
        set(value) {
            // Unregister from the old adapter before replacing it, so a detached adapter can no
            // longer call back into this view.
            field?.dataSetObservable?.unregisterObserver(observer)
            field = value
            field?.dataSetObservable?.registerObserver(observer)

            updateChildren()
        }

    /**
     * One observer instance is kept so that the same object can be both registered and later
     * unregistered.
     */
    private val observer = KnotsObserver(this)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return KnotLayoutParams()
    }

    override fun generateLayoutParams(
        layoutParams: ViewGroup.LayoutParams,
    ): ViewGroup.LayoutParams {
        return KnotLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return KnotLayoutParams(context, attrs)
    }

    /**
     * Returning false makes addView convert the params through
     * generateLayoutParams(ViewGroup.LayoutParams), so the cast in onLayout holds.
     */
    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        return layoutParams is KnotLayoutParams
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Always claims the event so this view keeps receiving the rest of a gesture the drag
        // helper started.
        return true
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        val parentWidth = width - paddingLeft - paddingRight
        val parentHeight = height - paddingTop - paddingBottom

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as KnotLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Bias 0 puts the child flush with the left padding and 1 flush with the right; e.g.
            // parentWidth 1000, childWidth 100, bias 0.25 gives 225 past paddingLeft, truncated by
            // toInt.
            val childLeft =
                paddingLeft + ((parentWidth - childWidth) * layoutParams.horizontalBias).toInt()
            val childTop =
                paddingTop + ((parentHeight - childHeight) * layoutParams.verticalBias).toInt()
            val childRight = childLeft + childWidth
            val childBottom = childTop + childHeight

            child.layout(childLeft, childTop, childRight, childBottom)
        }

        onChildPositionChangeListener?.invoke(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This view sizes itself from the specs alone, because children are measured afterwards
        // and do not affect its size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A zero parent spec is UNSPECIFIED, so children with a fixed size get exactly that
            // size and wrap/match children are measured unconstrained.
            child.measure(
                getChildMeasureSpec(0, 0, child.layoutParams.width),
                getChildMeasureSpec(0, 0, child.layoutParams.height),
            )
        }
    }

    fun updateChildren() {
        adapter?.let {
            // The cast throws if the adapter is any ObservableBase other than a KnotsAdapter.
            val count = (it as KnotsAdapter).activity.maxSegments

            for (i in 0 until count) {
                // Existing children are reused; getChildAt returns null past the last child, which
                // triggers inflation.
                val child = getChildAt(i)
                // Newly inflated knots are spread evenly along the horizontal centre line
                val knot = child ?: it.inflater.inflate(R.layout.knot, this, false).apply {
                    // Passing this view as root gives the inflated knot KnotLayoutParams, and only
                    // indices 0 to 4 get preset biases; higher indices keep the biases from the
                    // layout.
                    when (i) {
                        0 -> {
                            val params = layoutParams as KnotLayoutParams
                            params.horizontalBias = 0.0f
                            params.verticalBias = 0.5f
                        }

                        1 -> {
                            val params = layoutParams as KnotLayoutParams
                            params.horizontalBias = 0.25f
                            params.verticalBias = 0.5f
                        }

                        2 -> {
                            val params = layoutParams as KnotLayoutParams
                            params.horizontalBias = 0.5f
                            params.verticalBias = 0.5f
                        }

                        3 -> {
                            val params = layoutParams as KnotLayoutParams
                            params.horizontalBias = 0.75f
                            params.verticalBias = 0.5f
                        }

                        4 -> {
                            val params = layoutParams as KnotLayoutParams
                            params.horizontalBias = 1.0f
                            params.verticalBias = 0.5f
                        }
                    }
                }

                if (knot != child) {
                    // addViewInLayout skips the per-view layout request; one requestLayout at the
                    // end covers every change.
                    addViewInLayout(knot, i, knot.layoutParams ?: KnotLayoutParams())
                }
            }
        }

        val childCount = childCount
        val count2 = adapter?.let {
            (it as KnotsAdapter).activity.maxSegments
        } ?: 0

        // Removes the surplus from the end, e.g. 5 children with count 3 drops indices 3 and 4;
        // with no adapter the count is 0 and every child goes.
        if (childCount > count2) {
            removeViewsInLayout(count2, childCount - count2)
        }

        requestLayout()
    }
}
