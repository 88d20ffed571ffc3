// Stand-in for ExoPlayer's extractor.TrackOutput (the real one takes the real ParsableByteArray, which the g2 pieces
// cannot use): the two calls the g2 pieces make.
package exoplayer;

import com.google.android.exoplayer2.Format;

public interface TrackOutput {

    /** The output consumes (reads past) length bytes of data; the length comes first here. */
    void sampleData(int length, ParsableByteArray data);

    void format(Format format);
}
