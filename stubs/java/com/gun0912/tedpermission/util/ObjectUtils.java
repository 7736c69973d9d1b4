// Stand-in for TedPermission's ObjectUtils: isEmpty as the app calls it (on an array).
package com.gun0912.tedpermission.util;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length == 0;
    }
}
