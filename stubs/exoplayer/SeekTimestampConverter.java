// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter (R8 name a2.d; the served interface is protected): seek time to target time.
package exoplayer;

public interface SeekTimestampConverter {
    /** timeUsToTargetTime. */
    long c(long timeUs);
}
