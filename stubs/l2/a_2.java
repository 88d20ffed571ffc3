// Stand-in for the short name of ExoPlayer's metadata.Metadata.Entry: the real interface under this name.
package l2;

import com.google.android.exoplayer2.metadata.Metadata;

public interface a_2 extends Metadata.Entry {
}
