/*
 * Abstract unit of work run against a ConnectedClient, carrying an int code fixed at construction.
 * Subclasses decide whether a connection accepts the task, which features it needs, how it runs
 * and how failures reach its listener. toStatus turns a RemoteException into a Status with code 19
 * and the message "SimpleName: message".
 */
package obfuscated.billing;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiTask {
    public final int code;

    public ApiTask(int code) {
        this.code = code;
    }

    public static Status toStatus(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null);
    }

    public abstract boolean accepts(ConnectedClient connection);

    public abstract Feature[] getRequiredFeatures(ConnectedClient connection);

    public abstract void doExecute(ConnectedClient connection) throws DeadObjectException;

    public abstract void notifyListener(PendingResultTracker tracker, boolean flag);

    public abstract void fail(Status status);

    public abstract void failUnexpected(RuntimeException runtimeException);
}
