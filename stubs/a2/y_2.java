// Stand-in for the short name of ExoPlayer's extractor.TrackOutput: the two calls the g2 pieces make.
package a2;

import com.google.android.exoplayer2.Format;
import exoplayer.ParsableByteArray;

public interface y_2 {

    /** sampleData(data, length): the output consumes (reads past) length bytes of data. */
    void c(int length, ParsableByteArray data);

    /** format(Format). */
    void d(Format format);
}
