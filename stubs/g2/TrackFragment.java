// Stand-in for ExoPlayer's extractor.mp4.TrackFragment (package-private in ExoPlayer 2.19.1): the fields the g2 pieces read and write.
package g2;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import exoplayer.ParsableByteArray;

public final class TrackFragment {
    /** header: default values of the fragment. */
    public DefaultSampleValues a;
    /** trunCount. */
    public int d;
    /** trunLength: sample count of each run. */
    public int[] g;
    /** definesEncryptionData. */
    public boolean l;
    /** sampleHasSubsampleEncryptionTable. */
    public boolean[] m;
    /** trackEncryptionBox. */
    public TrackEncryptionBox n;
    /** sampleEncryptionData. */
    public final ParsableByteArray p;
    /** sampleEncryptionDataNeedsFill. */
    public boolean q;
    /** nextFragmentDecodeTime. */
    public long r;

    public TrackFragment() {
        p = new ParsableByteArray();
    }
}
