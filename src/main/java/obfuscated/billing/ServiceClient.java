/*
 * Client side of a binder interface that writes each call's arguments into a Parcel and sends it
 * as a transaction. Every method sends its own code: startRequest 4, continueRequest 5,
 * finishRequest 6 and queryByName 7. Each writes its payload first and the callback second, and
 * all return nothing, leaving any reply to the callback.
 */
package obfuscated.billing;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceClient extends BaseBinderProxy implements RequestService {
   @Override
   public final void queryByName(String name, ServiceCallback callback) {
      // The name is written before the callback, so the receiving side must read them in that
      // order.
      Parcel data = this.obtainParcel();
      data.writeString(name);
      ParcelHelper.writeStrongInterface(data, callback);
      this.sendTransaction(data, 7);
   }

   @Override
   public final void finishRequest(ServiceRequest request, ServiceCallback callback) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      ParcelHelper.writeStrongInterface(data, callback);
      this.sendTransaction(data, 6);
   }

   @Override
   public final void continueRequest(ServiceRequest request, ServiceCallback callback) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      ParcelHelper.writeStrongInterface(data, callback);
      this.sendTransaction(data, 5);
   }

   @Override
   public final void startRequest(ServiceRequest request, ServiceCallback callback) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      ParcelHelper.writeStrongInterface(data, callback);
      this.sendTransaction(data, 4);
   }

   /**
    * Binder, descriptor and flags pass unchanged to BaseBinderProxy, which provides obtainParcel
    * and sendTransaction.
    */
   public ServiceClient(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }
}
