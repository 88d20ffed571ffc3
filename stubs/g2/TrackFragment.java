// Stand-in for ExoPlayer's extractor.mp4.TrackFragment (package-private in ExoPlayer 2.19.1): the fields the g2 pieces read and write.
package g2;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import exoplayer.ParsableByteArray;

public final class TrackFragment {
    /** Default values of the fragment. */
    public DefaultSampleValues header;
    public int trunCount;
    /** Sample count of each run. */
    public int[] trunLength;
    public boolean definesEncryptionData;
    public boolean[] sampleHasSubsampleEncryptionTable;
    public TrackEncryptionBox trackEncryptionBox;
    public final ParsableByteArray sampleEncryptionData;
    public boolean sampleEncryptionDataNeedsFill;
    public long nextFragmentDecodeTime;

    public TrackFragment() {
        sampleEncryptionData = new ParsableByteArray();
    }
}
