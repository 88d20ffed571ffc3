/*
 * Receives binder calls for EvraTorCallback and turns them into notifyCallback. For user call
 * codes, onTransact first enforces the interface token. It answers INTERFACE_TRANSACTION with the
 * descriptor. For code 2 it reads a string and an optional Bundle, flagged by a nonzero int, then
 * calls notifyCallback and discards both values. All other codes fall through to Binder's default
 * handling.
 */
package evrator;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EvraTorCallbackStub extends Binder implements EvraTorCallback {
   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = EvraTorCallback.DESCRIPTOR;
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
         data.enforceInterface(descriptor);
      }

      if (code != IBinder.INTERFACE_TRANSACTION) {
         if (code != 2) {
            return super.onTransact(code, data, reply, flags);
         } else {
            data.readString();
            Bundle bundle;
            if (data.readInt() != 0) {
               bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
            } else {
               bundle = null;
            }

            this.notifyCallback();
            return true;
         }
      } else {
         reply.writeString(descriptor);
         return true;
      }
   }
}
