/*
 * Shows, on the held activity, an alert that back presses and outside taps cannot close, so the
 * confirm button is its only exit; nothing is shown once the activity is finishing.
 */
package obfuscated.billing;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kr.co.norvebex.preview.R;

/**
 * A message dialog with one OK button; OK runs the given action, if any.
 */
public final class ConfigCallback {
    private final Activity activity;

    public ConfigCallback(Activity activity) {
        this.activity = activity;
    }

    public void show(String message, RequestAction action) {
        // Returning here also means the action is never run for this call.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.comm_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    // With a null action, OK only closes the dialog.
                    if (action != null) {
                        action.requestIgnoreBatteryOptimizations();
                    }
                })
                .show();
    }
}
