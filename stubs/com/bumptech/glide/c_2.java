// Stand-in for the short name of ExoPlayer's util.Assertions (no such class in Glide): checkArgument handed on to the real one.
package com.bumptech.glide;

import com.google.android.exoplayer2.util.Assertions;

public final class c_2 {
    private c_2() {
    }

    /** Assertions.checkArgument(boolean): IllegalArgumentException when false. */
    public static void d(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
