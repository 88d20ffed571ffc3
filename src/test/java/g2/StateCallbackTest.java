/*
 * Round-trips a StateCallback through a Parcel inside ExoPlayer's Metadata and checks that
 * equality covers all four constructor values, comparing the byte array by content.
 */
package g2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mdta metadata entry: parcel round trip inside ExoPlayer's Metadata, and value equality. */
@RunWith(RobolectricTestRunner.class)
public class StateCallbackTest {

    @Test
    public void mdtaEntryParcelsAndComparesByValue() {
        StateCallback entry = new StateCallback("com.android.capture.fps", new byte[] {0x42, (byte) 0xF0, 0, 0}, 23, 0);
        Parcel parcel = Parcel.obtain();
        new Metadata(entry).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written byte.
        parcel.setDataPosition(0);
        Metadata back = Metadata.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        StateCallback copy = (StateCallback) back.get(0);
        // The copy is a distinct object yet equal with the same hash, and its toString shows only
        // the key.
        assertNotSame(entry, copy);
        assertEquals(entry, copy);
        assertEquals(entry.hashCode(), copy.hashCode());
        assertEquals(23, copy.typeIndicator);
        assertEquals("mdta: key=com.android.capture.fps", copy.toString());

        byte[] value = {0x42, (byte) 0xF0, 0, 0};
        // A cloned array still compares equal; changing the key, the value bytes, 23 or the last
        // int each breaks equality, and null or a String never match.
        assertEquals(entry, new StateCallback("com.android.capture.fps", value.clone(), 23, 0));
        assertNotEquals(entry, new StateCallback("com.android.capture.rate", value, 23, 0));
        assertNotEquals(entry, new StateCallback("com.android.capture.fps", new byte[] {0x42}, 23, 0));
        assertNotEquals(entry, new StateCallback("com.android.capture.fps", value, 1, 0));
        assertNotEquals(entry, new StateCallback("com.android.capture.fps", value, 23, 1));
        assertNotEquals(entry, null);
        assertNotEquals(entry, "mdta: key=com.android.capture.fps");
    }
}
