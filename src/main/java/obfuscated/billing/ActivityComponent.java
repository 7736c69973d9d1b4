/*
 * Holds an activity's view-model creation extras and, when built with an intro activity, also
 * handles the install referrer connection's callbacks. onSetupFinished stores the referrer's
 * recommend and channel values in shared preferences and clears the first-run flag. readReferrer
 * makes the raw binder call that this depends on. The extras methods never touch the activity, so
 * the no-argument constructor is enough for them.
 */
package obfuscated.billing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Two jobs under one name: an activity's saved-state session (its view-model creation extras), and,
 * as kind 14, the install-referrer listener of the intro's first run.
 */
public final class ActivityComponent {
    /**
     * Null until setCreationExtras runs; needsExtras reports exactly that state.
     */
    public CreationExtras extras;
    private final IntroActivity activity;
    private final int kind;

    public ActivityComponent() {
        this(null, 0);
    }

    public ActivityComponent(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public boolean needsExtras() {
        return extras == null;
    }

    public CreationExtras getCreationExtras() {
        return extras;
    }

    public void setCreationExtras(CreationExtras creationExtras) {
        extras = creationExtras;
    }

    /**
     * Kind 14: 0 reads the referrer and stores who recommended the app and through which channel;
     * every result ends the first-run step.
     */
    public void onSetupFinished(int responseCode) {
        Log.d("InstallReferrer", "onSetupFinished: " + responseCode);
        SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
        // Response code 0 is the only case that reads the referrer and ends the connection. Any
        // other code goes straight to clearing FirstRun.
        if (responseCode == 0) {
            try {
                HashMap<String, String> map = IntroActivity.parseQueryString(readReferrer(activity.installReferrerClient.service));
                // A key missing from the parsed map is stored as an empty string, not skipped, so
                // both preferences are written on every successful read.
                editor.putString("RecommendMember", map.containsKey("recommend") ? map.get("recommend") : "");
                editor.putString("RecommendChannel", map.containsKey("channel") ? map.get("channel") : "");
            } catch (Exception e) {
                Log.w("InstallReferrer", "referrer not read", e);
            }
            activity.installReferrerClient.endConnection();
        }
        // Written for every response code, so the first-run step does not repeat. apply commits
        // asynchronously.
        editor.putBoolean("FirstRun", false);
        editor.apply();
    }

    public void onInstallReferrerServiceDisconnected() {
        Log.d("InstallReferrer", "service disconnected");
    }

    // IGetInstallReferrerService.getInstallReferrer(Bundle): transaction 1, a Bundle in and out.
    private String readReferrer(IBinder service) throws Exception {
        // Both parcels come from the platform pool and are recycled in the finally block, even
        // when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            Bundle request = new Bundle();
            request.putString("package_name", activity.getPackageName());
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // The 1 marks a non-null Bundle ahead of its contents; the reply is read back below
            // with the same convention.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            service.transact(1, data, reply, 0);
            // Rethrows any exception that the remote side reported, before any result is read.
            reply.readException();
            // A zero marker means the service returned no Bundle, and the method then returns
            // null.
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return result == null ? null : result.getString("install_referrer");
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
