/*
 * Groups a track, its SampleTable and the TrackOutput that receives it, plus a sampleIndex cursor
 * that starts at zero.
 */
package g2;

import exoplayer.TrackOutput;

public final class TextureListener {

    public final Track track;
    public final SampleTable sampleTable;
    public final TrackOutput output;
    public int sampleIndex;

    public TextureListener(final Track track, final SampleTable sampleTable, final TrackOutput output) {
        this.track = track;
        this.sampleTable = sampleTable;
        this.output = output;
    }
}
