// Stand-in for ExoPlayer's extractor.mp4.Track, whose sample description encryption boxes are private in 2.19.1: its
// format and those boxes.
package g2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

public final class Track {
    public final Format format;
    /** Indexed by sample description index; may be null. */
    public final TrackEncryptionBox[] sampleDescriptionEncryptionBoxes;

    public Track(Format format, TrackEncryptionBox[] sampleDescriptionEncryptionBoxes) {
        this.format = format;
        this.sampleDescriptionEncryptionBoxes = sampleDescriptionEncryptionBoxes;
    }
}
