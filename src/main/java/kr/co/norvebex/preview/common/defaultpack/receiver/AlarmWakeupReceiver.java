/*
 * Handles the wake-up alarm. After initializing app state, it wakes the screen and launches the
 * intro, either at once or after the PushDelay stored in preferences. It then schedules the next
 * alarm, so the cycle repeats.
 */
package kr.co.norvebex.preview.common.defaultpack.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import obfuscated.billing.AppHelpers;
import obfuscated.billing.AppStatus;
import obfuscated.billing.PreferenceStore;
import obfuscated.app.core.shared.WakeupRunnable;

public class AlarmWakeupReceiver extends BroadcastReceiver {

	public static final int REQUEST_CODE = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			AppStatus.initialize(context);
		} catch (Exception e) {
		}

		// PushDelay is passed to postDelayed as milliseconds, and a value of 0 or a missing value
		// launches at once.
		if (PreferenceStore.prefs().getLong("PushDelay", 0) > 0){
			new Handler(context.getMainLooper()).postDelayed(new WakeupRunnable(context, 0), PreferenceStore.prefs().getLong("PushDelay", 0));
		}else{
			AppHelpers.wakeScreenAndLaunchIntro(context.getApplicationContext());
		}

		AppHelpers.scheduleWakeupAlarm(context.getApplicationContext());
	}
}
