/*
 * Keeps the referrer client's connection state, bound service and connection object for the intro
 * screen. endConnection is the one step done here: it marks the client closed and drops the
 * binding.
 */
package obfuscated.billing;

import android.content.Context;
import android.os.IBinder;

/**
 * The install-referrer client's state: 0 not connected, 1 connecting, 2 connected, 3 closed.
 * IntroActivity runs its connection steps.
 */
public final class InstallReferrerHelper {
    public int state;
    public IBinder service;
    public ReferrerServiceConnection connection;
    public final Object context;

    /**
     * Stores the application context instead of the given one, so a later unbindService does not
     * depend on the caller's lifetime.
     */
    public InstallReferrerHelper(Context context, int state, boolean unused) {
        this.context = context.getApplicationContext();
        this.state = 0;
    }

    /**
     * State becomes 3 even when the client never connected. Unbinding happens only while a
     * connection is held, and clearing the reference means a second call does not unbind again.
     */
    public void endConnection() {
        state = 3;
        if (connection != null) {
            ((Context) context).unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
