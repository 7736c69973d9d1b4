// Stand-in for TedPermission's TedPermissionProvider: the application context, set by the app.
package com.gun0912.tedpermission.provider;

import android.content.Context;

public final class TedPermissionProvider {
    public static Context context;

    private TedPermissionProvider() {
    }
}
