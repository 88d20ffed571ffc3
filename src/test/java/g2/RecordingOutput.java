package g2;

import com.google.android.exoplayer2.Format;

import exoplayer.ParsableByteArray;
import exoplayer.TrackOutput;
import java.io.ByteArrayOutputStream;

/** A track output for the g2 tests: it consumes and keeps what it is given, as ExoPlayer's sampleData does. */
final class RecordingOutput implements TrackOutput {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Format format;

    @Override
    public void sampleData(int length, ParsableByteArray data) {
        byte[] chunk = new byte[length];
        data.readBytes(chunk, 0, length);
        bytes.write(chunk, 0, length);
    }

    @Override
    public void format(Format format) {
        this.format = format;
    }

    byte[] take() {
        byte[] result = bytes.toByteArray();
        bytes.reset();
        return result;
    }
}
