// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter (the served interface is protected): seek time to
// target time.
package exoplayer;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
