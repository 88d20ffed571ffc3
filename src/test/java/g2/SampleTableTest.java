/*
 * Checks g2's mp4 sample-table readers against stbl boxes whose bytes are assembled here by box
 * and rawBox. The first test walks a ContainerAtom tree, pairs the RecorderErrorListener built on
 * the stsz leaf with the DeviceSupport built on the stsc and stco leaves to derive each sample's
 * offset and size, and builds a SampleTable from the results. The other tests cover fixed and
 * packed sample sizes, chunk-offset widths and array-length checks.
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

import exoplayer.ParsableByteArray;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mp4 sample-table pieces of g2, fed with stbl boxes whose bytes are built here. */
@RunWith(RobolectricTestRunner.class)
public class SampleTableTest {

    /**
     * Reads the string's first four bytes, in the platform charset, as one big-endian int; a
     * string shorter than four bytes makes getInt throw BufferUnderflowException.
     */
    static int fourcc(String s) {
        return ByteBuffer.wrap(s.getBytes()).getInt();
    }

    /** A whole full box: size, type, version/flags 0, then the body words (ints, or longs for 8-byte fields). */
    static LeafAtom box(String type, Number... body) {
        // Eight bytes per value is room enough even if every value is a Long; the unused tail is
        // not copied out below.
        ByteBuffer b = ByteBuffer.allocate(12 + 8 * body.length);
        b.putInt(0).putInt(fourcc(type)).putInt(0);
        for (Number n : body) {
            if (n instanceof Long) b.putLong(n.longValue()); else b.putInt(n.intValue());
        }
        // Back-patches the size word with the count of bytes written, so box("stco", 4, 1000,
        // 2000, 3000, 4000) gives 12 + 5 * 4 = 32.
        b.putInt(0, b.position());
        byte[] bytes = new byte[b.position()];
        b.rewind();
        b.get(bytes);
        ParsableByteArray data = new ParsableByteArray();
        data.reset(bytes, bytes.length);
        return new LeafAtom(fourcc(type), data);
    }

    /**
     * Bytes 8 to 11 stay zero as version and flags, and each int keeps only its low byte, so 0xA7
     * or 200 each land as a single byte.
     */
    static LeafAtom rawBox(String type, int... bytesAfterVersion) {
        byte[] bytes = new byte[12 + bytesAfterVersion.length];
        ByteBuffer.wrap(bytes).putInt(bytes.length).putInt(fourcc(type));
        for (int i = 0; i < bytesAfterVersion.length; i++) bytes[12 + i] = (byte) bytesAfterVersion[i];
        ParsableByteArray data = new ParsableByteArray();
        data.reset(bytes, bytes.length);
        return new LeafAtom(fourcc(type), data);
    }

    @Test
    public void stblWalksIntoASampleTable() {
        // 6 samples in 4 chunks: stsc gives 2 samples/chunk from chunk 1 and 1 from chunk 3 on.
        ContainerAtom stbl = new ContainerAtom(fourcc("stbl"), 0);
        LeafAtom firstFree = box("free");
        stbl.leaves.add(firstFree);
        // The stsz body has size 0, so the sizes follow one per sample, then a count of 6, then
        // the six sizes.
        stbl.leaves.add(box("stsz", 0, 6, 10, 20, 30, 40, 50, 60));
        // The stsc entries are (first chunk, samples per chunk, description index): (1, 2, 1) and
        // (3, 1, 1).
        stbl.leaves.add(box("stsc", 2, 1, 2, 1, 3, 1, 1));
        stbl.leaves.add(box("stco", 4, 1000, 2000, 3000, 4000));
        stbl.leaves.add(box("free"));
        ContainerAtom trak = new ContainerAtom(fourcc("trak"), 0);
        trak.containers.add(stbl);

        assertSame(stbl, trak.getContainer(fourcc("stbl")));
        assertNull(trak.getContainer(fourcc("mdia")));
        assertNull(stbl.getLeaf(fourcc("stss")));
        assertSame(firstFree, stbl.getLeaf(fourcc("free")));
        assertEquals("trak leaves: [] containers: [" + stbl + "]", trak.toString());
        assertTrue(stbl.toString().startsWith("stbl leaves: [") && stbl.toString().endsWith("] containers: []"));

        SampleSizeReader sizes = new RecorderErrorListener(stbl.getLeaf(fourcc("stsz")));
        DeviceSupport chunks = new DeviceSupport(stbl.getLeaf(fourcc("stsc")).data, stbl.getLeaf(fourcc("stco")).data, false);
        assertFalse(sizes.isFixedSampleSize());
        int count = sizes.getSampleCount();
        long[] offsets = new long[count];
        int[] sampleSizes = new int[count];
        int i = 0;
        // Samples in a chunk are contiguous, so each offset is the chunk's offset plus the sizes
        // before it: chunk 1 at 1000 holds 10 and 20, giving 1000 and 1010; chunk 2 at 2000 gives
        // 2000 and 2030; chunks 3 and 4 hold one sample each.
        while (chunks.advance()) {
            long offset = chunks.currentChunkOffset;
            for (int k = 0; k < chunks.samplesInCurrentChunk; k++, i++) {
                sampleSizes[i] = sizes.readNextSampleSize();
                offsets[i] = offset;
                offset += sampleSizes[i];
            }
        }
        assertEquals(4, chunks.chunkCount);
        assertEquals(6, i);
        assertArrayEquals(new long[] {1000, 1010, 2000, 2030, 3000, 4000}, offsets);
        assertArrayEquals(new int[] {10, 20, 30, 40, 50, 60}, sampleSizes);

        long[] timestamps = {0, 100, 200, 300, 400, 500};
        int[] flags = {1, 0, 0, 1, 0, 0};
        Track track = new Track(new Format.Builder().setSampleMimeType("video/avc").build(), null);
        SampleTable table = new SampleTable(track, offsets, sampleSizes, 60, timestamps, flags, 600);
        assertEquals(6, table.sampleCount);
        // The last sample is marked on the caller's own array.
        assertEquals(0x20000000, flags[5]);
        // Only samples 0 and 3 have flag 1, at times 0 and 300; the search gives the first such
        // sample at or after the time, so 100 gives 3 and 301 gives -1.
        assertEquals(0, table.findSyncSampleIndex(0));
        assertEquals(3, table.findSyncSampleIndex(100));
        assertEquals(3, table.findSyncSampleIndex(300));
        assertEquals(-1, table.findSyncSampleIndex(301));
        assertEquals(-1, table.findSyncSampleIndex(900));

        RecordingOutput output = new RecordingOutput();
        TextureListener bundle = new TextureListener(track, table, output);
        assertSame(output, bundle.output);
        assertEquals(0, bundle.sampleIndex);
    }

    @Test
    public void sampleSizeFieldsAndFixedSize() {
        // A nonzero stsz size, here 512 for 3 samples, is what every read returns.
        RecorderErrorListener fixed = new RecorderErrorListener(box("stsz", 512, 3));
        assertTrue(fixed.isFixedSampleSize());
        assertEquals(3, fixed.getSampleCount());
        assertEquals(512, fixed.readNextSampleSize());
        assertEquals(512, fixed.readNextSampleSize());

        // stz2: 24 reserved bits (ignored) + field size byte, sample count, then the packed sizes.
        ButtonReenableTask four = new ButtonReenableTask(rawBox("stz2", 0, 0x12, 0x34, 4, 0, 0, 0, 3, 0xA7, 0x30));
        assertEquals(3, four.getSampleCount());
        assertFalse(four.isFixedSampleSize());
        // Two 4-bit sizes per byte, high nibble first: 0xA7 gives 10 then 7, and 0x30 gives 3, its
        // low nibble padding the odd count; the 0x12 0x34 in the reserved bits leave the count of
        // 3 unchanged.
        assertEquals(10, four.readNextSampleSize());
        assertEquals(7, four.readNextSampleSize());
        assertEquals(3, four.readNextSampleSize());
        ButtonReenableTask eight = new ButtonReenableTask(rawBox("stz2", 0, 0, 0, 8, 0, 0, 0, 2, 200, 7));
        // Sizes are read unsigned: byte 200 stays 200, and 0xFF 0xFF below gives 65535, not -1.
        assertEquals(200, eight.readNextSampleSize());
        assertEquals(7, eight.readNextSampleSize());
        ButtonReenableTask sixteen = new ButtonReenableTask(rawBox("stz2", 0, 0, 0, 16, 0, 0, 0, 2, 0x12, 0x34, 0xFF, 0xFF));
        assertEquals(0x1234, sixteen.readNextSampleSize());
        assertEquals(0xFFFF, sixteen.readNextSampleSize());
    }

    @Test
    public void chunkOffsetWidthsAndFirstChunkCheck() {
        // Passing true selects 64-bit co64 offsets; the single stsc run covers every chunk, so
        // both chunks report 5 samples.
        DeviceSupport co64 = new DeviceSupport(box("stsc", 1, 1, 5, 1).data, box("co64", 2, 0x100000000L, 0x200000000L).data, true);
        assertTrue(co64.advance());
        assertEquals(0x100000000L, co64.currentChunkOffset);
        assertEquals(5, co64.samplesInCurrentChunk);
        assertTrue(co64.advance());
        assertEquals(0x200000000L, co64.currentChunkOffset);
        assertEquals(5, co64.samplesInCurrentChunk);
        assertFalse(co64.advance());

        // 32-bit offsets are unsigned.
        DeviceSupport stco = new DeviceSupport(box("stsc", 1, 1, 1, 1).data, box("stco", 1, 0xF0000000).data, false);
        assertTrue(stco.advance());
        // 0xF0000000 is a negative int in Java, but the offset comes back unsigned.
        assertEquals(0xF0000000L, stco.currentChunkOffset);

        // The constructor itself throws when stsc's first entry does not start at chunk 1.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new DeviceSupport(box("stsc", 1, 2, 1, 1).data, box("stco", 1, 0).data, false));
        assertEquals("first_chunk must be 1", e.getMessage());
    }

    @Test
    public void sampleTableRejectsUnequalArrays() {
        long[] t = {0, 1};
        // With timestamps of length 2, the three calls make sizes, then offsets, then flags differ
        // in length.
        assertThrows(IllegalArgumentException.class, () -> new SampleTable(null, new long[2], new int[1], 0, t, new int[2], 0));
        assertThrows(IllegalArgumentException.class, () -> new SampleTable(null, new long[3], new int[2], 0, t, new int[2], 0));
        assertThrows(IllegalArgumentException.class, () -> new SampleTable(null, new long[2], new int[2], 0, t, new int[1], 0));
        // Empty arrays and a null track are accepted; with no sync sample the search gives -1.
        SampleTable empty = new SampleTable(null, new long[0], new int[0], 0, new long[0], new int[0], 0);
        assertEquals(0, empty.sampleCount);
        assertEquals(-1, empty.findSyncSampleIndex(0));
    }
}
