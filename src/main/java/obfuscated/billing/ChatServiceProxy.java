package obfuscated.billing;

import android.os.IBinder;

/**
 * Adds no methods of its own. binder, descriptor and i pass unchanged to sZ.
 */
public final class ChatServiceProxy extends sZ implements Wt {
    public ChatServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
