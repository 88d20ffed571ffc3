/*
 * Tests ProductConfig against a RecordingOutput. reset binds a track, sends its format to the
 * output and clears the fragment and cursor state. next steps the sample cursor through the
 * fragment's track runs. getEncryptionBoxIfEncrypted chooses the fragment's own box, or else the
 * track's box for the header's sample description index. outputSampleEncryptionData writes the
 * signal byte, the IV and any subsample table to the output and returns the number of bytes
 * written, which out.take() hands back.
 */
package g2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ProductConfig: the per-fragment sample cursor and the signal byte / IV / subsample block it writes. */
@RunWith(RobolectricTestRunner.class)
public class ProductConfigTest {
    /**
     * Eight IV bytes, so the signal byte's low bits read 8.
     */
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};
    private final Format format = new Format.Builder().setSampleMimeType("video/avc").build();
    private final RecordingOutput out = new RecordingOutput();
    private final ProductConfig config = new ProductConfig(out);

    private static TrackEncryptionBox box(boolean encrypted, int ivSize, byte[] defaultIv) {
        return new TrackEncryptionBox(encrypted, "cenc", ivSize, new byte[16], 0, 0, defaultIv);
    }

    /**
     * Takes ints so that values above 127, such as 0xE8, can be written plainly.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    private void encryptionData(byte[] data) {
        config.fragment.sampleEncryptionData.reset(data, data.length);
    }

    @Test
    public void cursorRunsAndEncryptionBoxChoice() {
        TrackFragment fragment = config.fragment;
        // A null track throws and leaves the config without a track.
        assertThrows(NullPointerException.class, () -> config.reset(null, new DefaultSampleValues(0, 0, 0, 0)));
        assertNull(config.track);

        TrackEncryptionBox clear = box(false, 8, null);
        TrackEncryptionBox encrypted = box(true, 8, null);
        Track track = new Track(format, new TrackEncryptionBox[] {clear, encrypted});
        // Fragment and cursor state is dirtied first to show that reset clears it.
        fragment.trunCount = 4;
        fragment.definesEncryptionData = true;
        fragment.trackEncryptionBox = encrypted;
        config.currentSampleIndex = 7;
        config.reset(track, new DefaultSampleValues(1, 0, 0, 0));
        assertSame(format, out.format);
        assertEquals(0, fragment.trunCount);
        assertFalse(fragment.definesEncryptionData);
        assertNull(fragment.trackEncryptionBox);
        assertEquals(0, config.currentSampleIndex);

        // Runs of 2 and 1 samples: the last sample of each run answers false.
        fragment.trunLength = new int[] {2, 1};
        // Run of 2: the first sample answers true and the second ends the run. The run of 1 ends
        // at once, leaving 3 samples and 2 runs consumed.
        assertTrue(config.next());
        assertFalse(config.next());
        assertFalse(config.next());
        assertEquals(3, config.currentSampleIndex);
        assertEquals(2, config.currentTrackRunIndex);

        // The fragment header's sample description index picks the track's box; the fragment's own box wins.
        fragment.header = new DefaultSampleValues(1, 0, 0, 0);
        // Index 1 picks the track's second box, the encrypted one; index 0 picks the clear box,
        // which counts as not encrypted.
        assertSame(encrypted, config.getEncryptionBoxIfEncrypted());
        fragment.header = new DefaultSampleValues(0, 0, 0, 0);
        assertNull(config.getEncryptionBoxIfEncrypted());
        // With no encrypting box nothing is written and 0 is returned.
        assertEquals(0, config.outputSampleEncryptionData(100, 0));
        assertEquals(0, out.take().length);
        fragment.trackEncryptionBox = encrypted;
        assertSame(encrypted, config.getEncryptionBoxIfEncrypted());
        // A track without boxes gives null.
        config.reset(new Track(format, null), new DefaultSampleValues(0, 0, 0, 0));
        assertNull(config.getEncryptionBoxIfEncrypted());
    }

    @Test
    public void signalByteIvAndSubsamples() {
        config.reset(new Track(format, new TrackEncryptionBox[] {box(true, 8, null)}), new DefaultSampleValues(0, 0, 0, 0));
        TrackFragment fragment = config.fragment;
        fragment.header = new DefaultSampleValues(0, 0, 0, 0);

        encryptionData(IV);
        // 9 = signal byte + 8 IV bytes, and the signal byte 0x08 has no subsample flag.
        assertEquals(9, config.outputSampleEncryptionData(100, 0));
        assertArrayEquals(bytes(0x08, 1, 2, 3, 4, 5, 6, 7, 8), out.take());

        // A clear header without a subsample table: one synthesized subsample (clear header, rest encrypted).
        encryptionData(IV);
        // 17 = 1 + 8 + a 2-byte count (1) + 2-byte clear size (5) + 4-byte value (0,0,1,44 = 300,
        // the given sample size). The flag 0x80 joins the IV size in 0x88.
        assertEquals(17, config.outputSampleEncryptionData(300, 5));
        assertArrayEquals(bytes(0x88, 1, 2, 3, 4, 5, 6, 7, 8, 0, 1, 0, 5, 0, 0, 1, 44), out.take());

        // IV, then two subsamples (16-bit clear, 32-bit encrypted sizes) copied as they stand.
        byte[] withTable = bytes(1, 2, 3, 4, 5, 6, 7, 8, 0, 2, 0, 100, 0, 0, 3, 0xE8, 0, 10, 0, 0, 1, 0xF4);
        fragment.definesEncryptionData = true;
        fragment.sampleHasSubsampleEncryptionTable = new boolean[] {true};
        encryptionData(withTable.clone());
        // 23 = 1 signal + 8 IV + 2 count + 2 subsamples × 6 bytes.
        assertEquals(23, config.outputSampleEncryptionData(1510, 0));
        assertArrayEquals(bytes(0x88, 1, 2, 3, 4, 5, 6, 7, 8, 0, 2, 0, 100, 0, 0, 3, 0xE8, 0, 10, 0, 0, 1, 0xF4), out.take());

        // With a clear header the first clear size grows by it (100 + 20), in a copy: the source stays as it was.
        byte[] source = withTable.clone();
        encryptionData(source);
        // 0,100 becomes 0,120 in the output, and the return is still 23.
        assertEquals(23, config.outputSampleEncryptionData(1530, 20));
        assertArrayEquals(bytes(0x88, 1, 2, 3, 4, 5, 6, 7, 8, 0, 2, 0, 120, 0, 0, 3, 0xE8, 0, 10, 0, 0, 1, 0xF4), out.take());
        assertArrayEquals(withTable, source);

        // No per-sample IV: the box's default IV is written.
        fragment.definesEncryptionData = false;
        fragment.trackEncryptionBox = box(true, 0, bytes(9, 9, 9, 9));
        // 5 = signal byte + the 4-byte default IV; the signal byte 0x04 has no subsample flag.
        assertEquals(5, config.outputSampleEncryptionData(100, 0));
        assertArrayEquals(bytes(0x04, 9, 9, 9, 9), out.take());
    }
}
