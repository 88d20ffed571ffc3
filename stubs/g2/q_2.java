// Stand-in for ExoPlayer's extractor.mp4.TrackEncryptionBox under its short name: the three fields the g2 pieces read, taken from a real box.
package g2;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

public final class q_2 {
    /** isEncrypted. */
    public final boolean a;
    /** perSampleIvSize. */
    public final int d;
    /** defaultInitializationVector (null unless perSampleIvSize is 0). */
    public final byte[] e;

    public q_2(TrackEncryptionBox box) {
        a = box.isEncrypted;
        d = box.perSampleIvSize;
        e = box.defaultInitializationVector;
    }
}
