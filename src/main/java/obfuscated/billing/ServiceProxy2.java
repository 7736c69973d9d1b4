package obfuscated.billing;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Adds nothing to BaseBinderProxy. The binder, string and int pass straight through.
 */
public final class ServiceProxy2 extends BaseBinderProxy implements IInterface {
    
    public ServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
