// Stand-in for ExoPlayer's extractor.mp4.DefaultSampleValues (package-private in ExoPlayer 2.19.1).
package g2;

public final class DefaultSampleValues {
    /** sampleDescriptionIndex. */
    public final int a;
    /** duration. */
    public final int b;
    /** size. */
    public final int c;
    /** flags. */
    public final int d;

    public DefaultSampleValues(int sampleDescriptionIndex, int duration, int size, int flags) {
        a = sampleDescriptionIndex;
        b = duration;
        c = size;
        d = flags;
    }
}
