package obfuscated.billing;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * The storage permission's answer: granted or not, the intro goes on with the push token.
 */
public final class PermissionCallback implements PermissionListener {
    private final IntroActivity activity;

    public PermissionCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.fetchFcmToken();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        activity.fetchFcmToken();
    }
}
