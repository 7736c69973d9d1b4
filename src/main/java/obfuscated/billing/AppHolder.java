package obfuscated.billing;

import android.content.Context;

/**
 * The application context, set once by the application at start (TedPermission's provider keeps
 * the same context).
 */
public final class AppHolder {
    public static Context context;

    private AppHolder() {
    }
}
