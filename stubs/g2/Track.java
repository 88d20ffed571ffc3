// Stand-in for ExoPlayer's extractor.mp4.Track under its short name: its format and sample description encryption boxes.
package g2;

import com.google.android.exoplayer2.Format;

public final class Track {
    /** format. */
    public final Format f;
    /** sampleDescriptionEncryptionBoxes, indexed by sample description index; may be null. */
    public final q_2[] k;

    public Track(Format format, q_2[] sampleDescriptionEncryptionBoxes) {
        f = format;
        k = sampleDescriptionEncryptionBoxes;
    }
}
