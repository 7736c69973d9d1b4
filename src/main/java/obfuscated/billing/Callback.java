package obfuscated.billing;

import android.app.Activity;

/**
 * Outcome of IntroBillingViewModel's connection to Play Billing, and the activity it belongs to.
 */
public interface Callback {
    void onSetupSuccess();

    void onSetupFailure();

    Activity getActivity();
}
