/*
 * Binder client that reads a single boolean from a remote service.
 */
package obfuscated.billing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBooleanProxy extends BaseBinderProxy implements RemoteFlagSource {
  public RemoteBooleanProxy(IBinder remote, String descriptor, int oid) {
    super(remote, descriptor, oid);
  }

  public final boolean fetchFlag() throws RemoteException {
     // Sends transaction code 7 carrying only the interface token; a nonzero int in the reply
     // means true, and the reply is recycled before returning.
     Parcel obtain = transactAndReadException(obtainAndWriteInterfaceToken(), 7);
     int version = ParcelHelper.loadMarker;
     boolean result = obtain.readInt() != 0;
     obtain.recycle();
     return result;
  }
}
