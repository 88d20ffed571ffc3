// Stand-in for a merged Parcelable.Creator short name; kind 16 is the creator of the mdta metadata entry (g2.StateCallback).
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import g2.StateCallback;

public final class k_2<T> implements Parcelable.Creator<T> {
    private final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        if (kind == 16) {
            return (T) new StateCallback(source);
        }
        throw new IllegalStateException("No creator for kind " + kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (kind == 16) {
            return (T[]) new StateCallback[size];
        }
        throw new IllegalStateException("No creator for kind " + kind);
    }
}
