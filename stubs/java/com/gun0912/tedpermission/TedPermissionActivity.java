// Stand-in for TedPermission's TedPermissionActivity (its core artifact is not on Maven Central):
// asks the system for the permissions in its intent and tells the listener the answer; a denial
// first shows the deny message, when there is one.
package com.gun0912.tedpermission;

import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends AppCompatActivity {
    private static Deque<PermissionListener> permissionListenerStack;

    public static void startActivity(Context context, Intent intent, PermissionListener listener) {
        if (permissionListenerStack == null) {
            permissionListenerStack = new ArrayDeque<>();
        }
        permissionListenerStack.push(listener);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            finishWith(needed);
        } else if (savedInstanceState == null) {
            // Asks at once; TedPermission first shows a rationale dialog when given a rationale
            // message, which this stub never reads.
            requestPermissions(needed.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        CharSequence denyMessage = getIntent().getCharSequenceExtra("deny_message");
        if (denied.isEmpty() || denyMessage == null) {
            finishWith(denied);
            return;
        }
        // Only a close button is offered here; TedPermission's deny dialog can also offer a button
        // that opens the app's settings.
        new AlertDialog.Builder(this)
                .setMessage(denyMessage)
                .setCancelable(false)
                .setNegativeButton(getIntent().getCharSequenceExtra("denied_dialog_close_text"), (dialog, which) -> finishWith(denied))
                .show();
    }

    private void finishWith(List<String> denied) {
        PermissionListener listener = permissionListenerStack == null ? null : permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
