/*
 * Layout parameters that add a horizontal and a vertical bias, each a float, to the plain width
 * and height of ViewGroup.LayoutParams.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class BiasLayoutParams extends ViewGroup.LayoutParams {

    /**
     * Both biases start at 0.5, the middle, and no constructor changes them.
     */
    public float horizontalBias = 0.5F;
    public float verticalBias = 0.5F;

    public BiasLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BiasLayoutParams(final ViewGroup.LayoutParams source) {
        super(source);
    }

    public BiasLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }
}
