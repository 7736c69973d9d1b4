package obfuscated.billing;

import android.os.IBinder;

/**
 * Adds no methods of its own. binder, descriptor and i pass unchanged to BaseBinderProxy.
 */
public final class ChatServiceProxy extends BaseBinderProxy implements Wt {
    public ChatServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
