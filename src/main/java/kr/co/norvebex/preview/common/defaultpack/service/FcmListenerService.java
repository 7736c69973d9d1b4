/*
 * Handles Firebase Cloud Messaging callbacks. A new token is saved and then reported, along with
 * device details, through an asynchronous API request. Each incoming message first brings the
 * wake-up alarm in line with a stored on/off preference, then calls
 * AppHelpers.wakeScreenAndLaunchIntro right away or posts a DelayedTask after a stored delay. The
 * shared preferences are the only state shared between the two paths.
 */
package kr.co.norvebex.preview.common.defaultpack.service;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import obfuscated.billing.AppHelpers;
import obfuscated.billing.AppStatus;
import obfuscated.billing.DelayedTask;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.PushApi;
import obfuscated.billing.PushCallback;
import obfuscated.billing.ServiceHub;

public class FcmListenerService extends FirebaseMessagingService {

	public final String logTag = getClass().getSimpleName();

	@Override
	public void onNewToken(String deviceToken) {
		try {
			// Only the empty string is filtered here: an empty token skips both the save and the
			// report, while null still reaches saveFcmToken.
			if(!"".equals(deviceToken)) {
				PreferenceStore.saveFcmToken(deviceToken);
				sendDeviceInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the request from ServiceHub's base parameters plus values read back from preferences,
	 * not from arguments. Any preference that was never stored is sent as an empty string.
	 */
	public static void sendDeviceInfo() {
		HashMap<String, String> params = ServiceHub.baseParams();
		// The SDK level is sent as a decimal string, for example API 33 becomes "33".
		params.put("os_v", (Build.VERSION.SDK_INT + ""));
		params.put("message_key", PreferenceStore.prefs().getString("NewFcmToken", ""));
		params.put("recommend", PreferenceStore.prefs().getString("RecommendMember", ""));
		params.put("channel", PreferenceStore.prefs().getString("RecommendChannel", ""));

		// If reading a Build field throws, the error is swallowed, so that key may be missing
		// while the request is still sent.
		try {
			params.put("phone_model", Build.MODEL);
			params.put("manufacturer", Build.MANUFACTURER);
		} catch (Exception e) {
		}

		// The call is enqueued rather than executed, so this method returns before the server
		// answers.
		ServiceHub.apiClient.create(PushApi.class).request(params).enqueue(new PushCallback(0x0a));
	}

	public static final int DEFAULT_FLAG = 0x00;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Map<String, String> data = remoteMessage.getData();
		Log.e(logTag, "data = " + (data));

		// Errors while initializing or syncing the alarm are swallowed, so the screen handling
		// below still runs.
		try {
			AppStatus.initialize(this);
			// AlarmYn defaults to "Y", so the alarm is kept on until the preference is set to
			// something else. Checking before scheduling or cancelling keeps repeated messages
			// from stacking duplicate alarms.
			if(TextUtils.equals("Y", PreferenceStore.prefs().getString("AlarmYn", "Y"))) {
				if(!AppHelpers.isWakeupAlarmSet(getApplicationContext())) AppHelpers.scheduleWakeupAlarm(getApplicationContext());
			} else {
				if(AppHelpers.isWakeupAlarmSet(getApplicationContext())) AppHelpers.cancelWakeupAlarm(getApplicationContext());
			}
		} catch (Exception e) {
		}

		// PushDelay is used as milliseconds for postDelayed; zero, negative or unset values take
		// the immediate branch. The Handler is bound to the main looper, so the delayed task runs
		// on the UI thread.
		long pushDelay = PreferenceStore.prefs().getLong("PushDelay", 0);
		if(pushDelay > 0) {
			(new Handler(getMainLooper())).postDelayed(new DelayedTask(this, 0x0a), PreferenceStore.prefs().getLong("PushDelay", 0));
		} else {
			AppHelpers.wakeScreenAndLaunchIntro(getApplicationContext());
		}
	}
}
