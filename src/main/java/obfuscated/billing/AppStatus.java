package obfuscated.billing;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public final class AppStatus {
    private AppStatus() {}

    /**
     * Makes the app usable in a process that a receiver or the push service started: the contexts
     * that PreviewApplication normally sets.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (AppHolder.context == null) {
            AppHolder.context = app;
        }
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = app;
        }
    }
}
