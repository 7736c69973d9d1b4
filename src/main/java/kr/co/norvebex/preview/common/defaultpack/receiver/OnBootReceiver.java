/*
 * Restores the wake-up alarm after device boot: on BOOT_COMPLETED it initializes app state and
 * schedules the alarm if none is set.
 */
package kr.co.norvebex.preview.common.defaultpack.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import obfuscated.billing.AppHelpers;
import obfuscated.billing.AppStatus;

public class OnBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored, and checking isWakeupAlarmSet first leaves an existing
		// alarm untouched.
		if(TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, intent.getAction())){
			try {
				AppStatus.initialize(context);
			} catch (Exception e) {
			}

			if(!AppHelpers.isWakeupAlarmSet(context.getApplicationContext())) {
				AppHelpers.scheduleWakeupAlarm(context.getApplicationContext());
			}
		}
	}
}
