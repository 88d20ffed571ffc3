// Stand-in for Play Billing's success log event (operation number); no upload here.
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public final int operation;

    zzff(int operation) {
        this.operation = operation;
    }

    /** A builder of the event. */
    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "ApiSuccess(operation=" + operation + ")";
    }
}
