// Part of the Google Mobile Ads stand-in (com.google.android.gms.ads…): the SDK's remote native-ad
// interface, whose reads may fail with RemoteException.
package obfuscated.billing;

import android.os.RemoteException;

public interface AdInfoInterface {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getStore() throws RemoteException;

    String getAdvertiser() throws RemoteException;
}
