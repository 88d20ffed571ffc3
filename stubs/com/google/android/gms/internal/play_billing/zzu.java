// Stand-in for Play Billing's internal immutable list: the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static List zzk() {
        return Collections.emptyList();
    }
}
