/*
 * Defers one callback until an executor runs it. Kind 0 reports index and payload to a
 * DeviceProfileWriter's diagnostics, kind 1 reports them to a diagnostics callback directly, and
 * any other kind passes the payload as a Collection to MaxAdPlacer.c.
 */
package androidx.profileinstaller;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.Collection;

public final class DispatchRunnable implements Runnable {
   public final Object target;
   public final int index;
   // selects which target type receives the call
   public final int kind;
   public final Object payload;

   public DispatchRunnable(int index, Object target, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((DeviceProfileWriter)this.target).mDiagnostics.onResultReceived(this.index, this.payload);
         break;
      case 1:
         ((ProfileInstaller.DiagnosticsCallback)this.target).onResultReceived(this.index, this.payload);
         break;
      default:
         MaxAdPlacer.c((MaxAdPlacer)this.target, this.index, (Collection)this.payload);
      }

   }
}
