// Stand-in for the builder of Play Billing's success log event.
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private int operation;

    /** Sets the operation (6 = startConnection). */
    public zzfe zzj(int operation) {
        this.operation = operation;
        return this;
    }

    /** Builds the event. */
    public Object zzc() {
        return new zzff(operation);
    }
}
