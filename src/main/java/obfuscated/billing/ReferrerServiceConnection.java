/*
 * Tracks the bind to the install-referrer service. On connect it stores the binder on the helper,
 * sets the helper's state to 2 and reports setup code 0 to the listener. On disconnect it clears
 * the binder, sets state 0 and tells the listener.
 */
package obfuscated.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The install-referrer service connection: reports the connected service to the listener.
 */
public final class ReferrerServiceConnection implements ServiceConnection {
    private final InstallReferrerHelper helper;
    private final ActivityComponent listener;

    public ReferrerServiceConnection(InstallReferrerHelper helper, int kind, ActivityComponent listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ReferrerLog.info("Install Referrer service connected.");
        // The binder and state are set before the listener is called, so the listener already sees
        // a connected helper.
        helper.service = service;
        helper.state = 2;
        listener.onSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ReferrerLog.warn("Install Referrer service disconnected.");
        helper.service = null;
        helper.state = 0;
        listener.onInstallReferrerServiceDisconnected();
    }
}
