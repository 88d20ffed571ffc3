package sizing

import android.util.Size

/**
 * Picks the camera's recording and preview sizes. Camera sizes are listed in sensor orientation,
 * that is landscape (width >= height).
 */
object SizeUtils {

    /** Largest recording size the app uses; 1920x1080 is what high-speed capture offers. */
    private const val MAX_VIDEO_WIDTH = 1920

    /**
     * The largest 16:9 size no wider than 1920, else the largest 4:3 one no wider than 1080, else
     * the last size offered.
     */
    @JvmStatic
    fun chooseVideoSize(choices: Array<Size>): Size {
        choices.filter { it.width * 9 == it.height * 16 && it.width <= MAX_VIDEO_WIDTH }
            .maxByOrNull { it.width.toLong() * it.height }?.let { return it }
        choices.filter { it.width * 3 == it.height * 4 && it.width <= 1080 }
            .maxByOrNull { it.width.toLong() * it.height }?.let { return it }
        return choices[choices.size - 1]
    }

    /**
     * The smallest size with the aspect ratio of [aspectRatio] that still covers a view of
     * [width] x [height] (in either orientation); else the largest size with that ratio; else the
     * first size offered. A null [aspectRatio] accepts every ratio.
     */
    @JvmStatic
    fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int, aspectRatio: Size?): Size {
        val longSide = Math.max(width, height)
        val shortSide = Math.min(width, height)
        val sameRatio = choices.filter {
            aspectRatio == null || it.height.toLong() * aspectRatio.width == it.width.toLong() * aspectRatio.height
        }
        val bigEnough = sameRatio.filter { it.width >= longSide && it.height >= shortSide }
        if (bigEnough.isNotEmpty()) {
            return bigEnough.minByOrNull { it.width.toLong() * it.height }!!
        }
        return sameRatio.maxByOrNull { it.width.toLong() * it.height } ?: choices[0]
    }
}
