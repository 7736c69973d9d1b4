// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no Firebase here): the service
// that FCM hands new tokens and data messages to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** For tests only: delivers a data message (the push's bundle) to the app's service, as FCM does. */
    public static void deliverMessage(FirebaseMessagingService service, Bundle push) {
        service.onMessageReceived(new RemoteMessage(push));
    }

    /** For tests only: delivers a new push token to the app's service, as FCM does. */
    public static void deliverNewToken(FirebaseMessagingService service, String token) {
        service.onNewToken(token);
    }
}
