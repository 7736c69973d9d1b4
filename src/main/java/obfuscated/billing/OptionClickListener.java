/*
 * Handles clicks on the notification-type screen with a kind fixed at construction: kind 0
 * finishes the activity, and any other kind opens the system notification settings.
 */
package obfuscated.billing;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kr.co.norvebex.preview.feature.settings.notification.NotificationTypeSettingsActivity;

/**
 * The notification-type screen's buttons, by kind: 0 closes the screen, 1 opens the system's
 * notification settings of the app.
 */
public final class OptionClickListener implements View.OnClickListener {
    private final NotificationTypeSettingsActivity activity;
    private final int kind;

    public OptionClickListener(NotificationTypeSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // The settings page finds the app by EXTRA_APP_PACKAGE; this action exists from API 26.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
