/*
 * Per-track sample index made of parallel arrays, one entry per sample: file offset, size,
 * timestamp and flags. The arrays are checked to be equal in length. It also holds the largest
 * sample size and the duration. findSyncSampleIndex finds the first sample at or after a time
 * whose flags mark it as sync.
 */
package g2;

import com.google.android.exoplayer2.util.Assertions;

import exoplayer.Util;

public final class SampleTable {

    public final Track track;
    public final long durationUs;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final int sampleCount;

    public final int findSyncSampleIndex(final long time) {
        final long[] timestamps = this.timestamps;

        // Scans forward from the index Util.binarySearchCeil gives for time. Returns -1 when no sample from
        // there on has flag bit 1.
        for(int index = Util.binarySearchCeil(timestamps, time, true); index < timestamps.length; ++index) {
            // Flag value 1 is the bit tested as the sync marker.
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }

        return -1;
    }

    public SampleTable(final Track track, final long[] offsets, final int[] sizes, final int maximumSize, final long[] timestamps, final int[] flags, final long durationUs) {
        super();

        // checkArgument throws IllegalArgumentException if any array length differs from
        // timestamps.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        // After the checks above this equals the length of every array.
        this.sampleCount = offsets.length;
        // Skipped for an empty table. Otherwise bit 0x20000000 is set on the final sample's flags,
        // which changes the caller's array because the array is stored without copying.
        if (flags.length > 0) {
            flags[flags.length - 1] |= 0x20000000;
        }
    }
}
