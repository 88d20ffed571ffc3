// Stand-in for a Parcelable.Creator merged from several types' creators, picked by kind; kind 16 is the creator of the mdta
// metadata entry (g2.StateCallback).
package g2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    private final int kind;

    public ParcelableCreator(int kind) {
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
