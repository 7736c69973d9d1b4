/*
 * Binder proxy for RemoteService adding no methods, only forwarding binder, descriptor and flags.
 */
package obfuscated.billing;

import android.os.IBinder;

public final class ServiceProxy extends BaseBinderProxy implements RemoteService {
   public ServiceProxy(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }
}
