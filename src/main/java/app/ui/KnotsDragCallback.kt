/*
 * Constrains and records drags of the knot children inside a KnotsView through ViewDragHelper. The
 * clamp methods bound a proposed position to the parent's padded area. The horizontal one also
 * pins the first and last children and keeps each inner child 60 px from its neighbours. After a
 * move, onViewPositionChanged turns left and top into fractional biases on the child's layout
 * params and notifies the parent's listener.
 */
package app.ui

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.example.exoplayerslowmotion.KnotsView
import kotlin.math.roundToInt

/**
 * A [ViewDragHelper.Callback] that implements the boundary calculations
 * for moving child views within the knots view.
 */
class KnotsDragCallback(
    private val knotsView: KnotsView
) : ViewDragHelper.Callback() {

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        val parent = knotsView
        // Example: width 1000, padding 20 on each side and child width 40 give a range of 20 to
        // 940.
        val clampedLeft = Math.min(
            Math.max(left, parent.paddingLeft),
            parent.width - parent.paddingRight - child.width
        )
        // Finds the child's index by scanning; with no children the loop is skipped and the padded
        // clamp is returned.
        for (lastIndex in 0..parent.childCount - 1) {
            if (child == parent.getChildAt(lastIndex)) {
                // The first and last knots stay where they are.
                if (lastIndex == 0 || lastIndex == parent.childCount - 1) {
                    return child.x.roundToInt()
                }
                // Keep at least 60 px to the next and the previous knot.
                if (lastIndex + 1 <= parent.childCount - 1) {
                    // Distances compare left edges: with neighbours at x 100 and 300, a proposed
                    // left of 350 returns 240.
                    if (clampedLeft > parent.getChildAt(lastIndex + 1).x - 60.0f) {
                        return (parent.getChildAt(lastIndex + 1).x - 60.0f).roundToInt()
                    }
                }
                if (clampedLeft < parent.getChildAt(lastIndex - 1).x + 60.0f) {
                    return (parent.getChildAt(lastIndex - 1).x + 60.0f).roundToInt()
                }
            }
            if (lastIndex != parent.childCount - 1) {
                continue
            } else {
                return clampedLeft
            }
        }
        return clampedLeft
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        val parent = knotsView
        return Math.min(
            Math.max(top, parent.paddingTop),
            parent.height - parent.paddingBottom - child.height
        )
    }

    override fun onViewPositionChanged(child: View, left: Int, top: Int, dx: Int, dy: Int) {
        val layoutParams = child.layoutParams as BiasLayoutParams
        val parent = knotsView
        val width = parent.width
        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.paddingRight
        val horizontalRange = width - paddingLeft - paddingRight - child.width
        val height = parent.height
        val paddingTop = parent.paddingTop
        val paddingBottom = parent.paddingBottom
        val verticalRange = height - paddingTop - paddingBottom - child.height
        // Bias is the share of free travel used: left 480, padding 20 and range 920 give 0.5; with
        // no free travel it is also 0.5.
        layoutParams.horizontalBias = if (horizontalRange > 0) (left - parent.paddingLeft).toFloat() / horizontalRange.toFloat() else 0.5f
        layoutParams.verticalBias = if (verticalRange > 0) (top - parent.paddingTop).toFloat() / verticalRange.toFloat() else 0.5f
        parent.onChildPositionChangeListener?.invoke(parent)
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Every child can be captured, so end knots, though pinned horizontally, can still move
        // vertically.
        return true
    }
}
