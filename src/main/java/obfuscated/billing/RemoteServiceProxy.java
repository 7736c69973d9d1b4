/*
 * Wraps an IBinder as an IInterface, passing the binder, descriptor and transaction code unchanged
 * to the base proxy's constructor.
 */
package obfuscated.billing;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BaseBinderProxy implements IInterface {

	public RemoteServiceProxy(IBinder binder, String descriptor, int transactCode) {
		super(binder, descriptor, transactCode);
	}
}
