package com.example.exoplayerslowmotion

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * A TextureView that measures itself to the aspect ratio set in [ratioWidth] : [ratioHeight], so
 * the camera preview is not stretched. Only the proportion matters (16:9 and 1920:1080 measure
 * alike); whoever sets the two values calls requestLayout(). While either is 0 the view takes the
 * size it is given.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    var ratioWidth = 0
    var ratioHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width < height * ratioWidth / ratioHeight) {
            // The width is the limit: keep it and derive the height.
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
