package evrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The callback binder stub, driven through Binder.transact as a remote caller would. */
@RunWith(RobolectricTestRunner.class)
public class EvraTorCallbackStubTest {
    private int notified;
    private final EvraTorCallbackStub stub = new EvraTorCallbackStub() {
        @Override
        public void notifyCallback() {
            notified++;
        }
    };

    private boolean transact(int code, String token, boolean withBundle, Parcel reply) throws Exception {
        Parcel data = Parcel.obtain();
        try {
            if (token != null) data.writeInterfaceToken(token);
            data.writeString("onNotify");
            data.writeInt(withBundle ? 1 : 0);
            if (withBundle) new Bundle().writeToParcel(data, 0);
            return stub.transact(code, data, reply, 0);
        } finally {
            data.recycle();
        }
    }

    @Test
    public void interfaceQueryTokenAndCallback() throws Exception {
        assertSame(stub, stub.asBinder());
        Parcel reply = Parcel.obtain();
        // The interface query needs no token and answers the descriptor.
        assertTrue(transact(IBinder.INTERFACE_TRANSACTION, null, false, reply));
        assertEquals("android.support.customtabs.trusted.IEvraTorCallback", reply.readString());
        reply.recycle();

        // A user call with another interface's token is refused before anything runs.
        Exception refused = assertThrows(Exception.class, () -> {
            Parcel r = Parcel.obtain();
            transact(2, EvraTorService.DESCRIPTOR, true, r);
            r.readException();
        });
        assertTrue(refused.toString(), refused instanceof SecurityException);
        assertEquals(0, notified);

        // Code 2 with the right token reads its arguments, notifies and reports the call handled.
        for (boolean withBundle : new boolean[] {true, false}) {
            Parcel r = Parcel.obtain();
            assertTrue(transact(2, EvraTorCallback.DESCRIPTOR, withBundle, r));
            r.readException();
            r.recycle();
        }
        assertEquals(2, notified);

        // Unknown codes fall through to Binder, which declines them.
        Parcel r = Parcel.obtain();
        assertFalse(transact(5, EvraTorCallback.DESCRIPTOR, false, r));
        r.recycle();
    }
}
