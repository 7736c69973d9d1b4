package obfuscated.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The app's settings: one default SharedPreferences file.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    /**
     * Gson's $Gson$Types helpers under this name (the four-argument resolve of later Gson versions,
     * and getSupertype, package-private in Gson), as JsonAdapterFactory (a copy of Gson internals)
     * calls them: stand-ins that nothing reaches.
     */
    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve, Map<?, ?> visited) {
        throw new UnsupportedOperationException();
    }

    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        throw new UnsupportedOperationException();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHolder.context);
    }

    public static void saveFcmToken(String token) {
        prefs().edit().putString("NewFcmToken", token).apply();
    }

    /** Whether the user is subscribed (stored by the intro's check and by the subscription screen). */
    public static boolean isPremium() {
        return prefs().getBoolean("Subscribed", false);
    }

    /** Whether the subscription is offered: the server opened in-app purchase and the user is not subscribed yet. */
    public static boolean isSubscribeEnabled() {
        return "Y".equals(prefs().getString("InAppOpen", "N")) && !isPremium();
    }

    /** The id of the room that a chat screen was opened on (the extra ChatRoomNavigator writes). */
    public static String getChatRoomId(android.content.Context context) {
        android.content.Intent intent = context instanceof android.app.Activity ? ((android.app.Activity) context).getIntent() : null;
        return intent == null ? null : intent.getStringExtra(ChatRoomNavigator.EXTRA_CHAT_ROOM_ID);
    }

    /** Stores the notification type by number (NotificationType's ordinal plus one). */
    public static void saveValue(int notificationType) {
        prefs().edit().putString(NotificationType.KEY, NotificationTypes.of(notificationType).name()).apply();
    }
}
