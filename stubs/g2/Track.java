// Stand-in for ExoPlayer's extractor.mp4.Track under its short name: its format and sample description encryption boxes.
package g2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

public final class Track {
    /** format. */
    public final Format f;
    /** sampleDescriptionEncryptionBoxes, indexed by sample description index; may be null. */
    public final TrackEncryptionBox[] k;

    public Track(Format format, TrackEncryptionBox[] sampleDescriptionEncryptionBoxes) {
        f = format;
        k = sampleDescriptionEncryptionBoxes;
    }
}
