package g2;

import a2.y_2;

import r2.a0_2;

/**
 * Groups a track, its sample table and output with a sample index starting at 0.
 */
public final class TextureListener {

    public final p_2 track;
    public final SampleTable sampleTable;
    public final y_2 output;
    public int sampleIndex;

    public TextureListener(final p_2 track, final SampleTable sampleTable, final a0_2 output) {
        this.track = track;
        this.sampleTable = sampleTable;
        this.output = output;
    }
}
