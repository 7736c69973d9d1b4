// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no Firebase here): hands out this
// install's push token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import obfuscated.billing.AppHolder;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Exception tokenFailure;

    /** For tests only: makes getToken fail, as it does on a device without Play services. */
    public static void setTokenFailure(Exception failure) {
        tokenFailure = failure;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The install's token, made once and kept, as FCM keeps it until the app data is cleared. */
    public Task<String> getToken() {
        if (tokenFailure != null) {
            return Tasks.forException(tokenFailure);
        }
        SharedPreferences prefs = AppHolder.context.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
