// Stand-in for ExoPlayer's extractor.mp4.DefaultSampleValues (package-private in ExoPlayer 2.19.1).
package g2;

public final class DefaultSampleValues {
    public final int sampleDescriptionIndex;
    public final int duration;
    public final int size;
    public final int flags;

    public DefaultSampleValues(int sampleDescriptionIndex, int duration, int size, int flags) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
