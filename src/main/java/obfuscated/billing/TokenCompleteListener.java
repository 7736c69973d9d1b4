package obfuscated.billing;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Stores the push token once it is fetched, then has the intro register the device (message 3);
 * without a token the device is registered all the same.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    private final IntroActivity activity;

    public TokenCompleteListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            PreferenceStore.saveFcmToken(task.getResult());
        } else {
            Log.w(activity.tag, "Fetching FCM registration token failed", task.getException());
        }
        activity.handler.sendEmptyMessage(3);
    }
}
