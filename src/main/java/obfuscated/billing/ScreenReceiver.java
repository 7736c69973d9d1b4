package obfuscated.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kind 3: when the screen turns on during the intro's wake-up launch (appFinish), the intro closes.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    private final IntroActivity activity;
    private final int kind;

    public ScreenReceiver(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3 && Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && activity.appFinishRequested) {
            activity.finishAndRemoveTask();
        }
    }
}
