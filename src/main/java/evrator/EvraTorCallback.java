/*
 * Binder callback interface whose descriptor turns each '$' into a dot.
 */
package evrator;

import android.os.IInterface;

public interface EvraTorCallback extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$trusted$IEvraTorCallback".replace('$', '.');

   void notifyCallback();
}
