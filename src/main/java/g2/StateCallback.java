/*
 * Metadata entry holding a string key, raw bytes and two integer indicators. It can be written to
 * and rebuilt from a Parcel and is compared by value. writeToParcel and the Parcel constructor
 * must keep the same field order: key, length, bytes, type indicator, locale indicator. toString
 * shows only the key, with an mdta prefix.
 */
package g2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

public final class StateCallback implements Metadata.Entry {

    public static final Parcelable.Creator<StateCallback> CREATOR = new ParcelableCreator(16);

    public final String key;
    public final byte[] value;
    public final int typeIndicator;
    public final int localeIndicator;

    public int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(key);
        // The explicit length lets the Parcel constructor size the array before readByteArray
        // fills it.
        dest.writeInt(value.length);
        dest.writeByteArray(value);
        dest.writeInt(typeIndicator);
        dest.writeInt(localeIndicator);
    }

    public final boolean equals(final Object object) {
        var isEqual = true;
        if(this == object) {
            return true;
        } else {
            // Requires the exact class, so subclasses never compare equal.
            if (object != null && StateCallback.class == object.getClass()) {
                final var other = (StateCallback) object;
                // The byte arrays are compared by content, not by reference.
                if(!this.key.equals(other.key) || !Arrays.equals(this.value, other.value) || this.typeIndicator != other.typeIndicator || this.localeIndicator != other.localeIndicator) {
                    isEqual = false;
                }

                return isEqual;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // Starts from hashStep with seeds 527 and 31 applied to key, then folds in value,
        // typeIndicator and localeIndicator with multiplier 31.
        final var result = outlines.StringOutlines.hashStep(key, 527, 31);

        return ((Arrays.hashCode(value) + result) * 31 + typeIndicator) * 31 + localeIndicator;
    }

    public final String toString() {
        return "mdta: key=" + key;
    }

    public StateCallback(final Parcel parcel) {
        super();
        key = parcel.readString();
        // A negative length read from the parcel makes this throw NegativeArraySizeException.
        value = new byte[parcel.readInt()];
        parcel.readByteArray(value);
        typeIndicator = parcel.readInt();
        localeIndicator = parcel.readInt();
    }

    public StateCallback(final String key, final byte[] value, final int typeIndicator, final int localeIndicator) {
        this.key = key;
        this.value = value;
        this.typeIndicator = typeIndicator;
        this.localeIndicator = localeIndicator;
    }
}
