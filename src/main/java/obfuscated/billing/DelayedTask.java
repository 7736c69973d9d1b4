package obfuscated.billing;

import android.content.Context;
import android.view.View;

/**
 * Delayed actions of several places, by kind. 10: the push service's deferred wake-up
 * (FcmListenerService, after PushDelay) wakes the screen and opens the intro. 8: DateToastView hides
 * itself a second after its latest time. 19: SubscriptionActivity after a completed purchase.
 */
public final class DelayedTask implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((View) owner).setVisibility(View.GONE);
                break;
            case 10:
                AppHelpers.wakeScreenAndLaunchIntro(((Context) owner).getApplicationContext());
                break;
            case 19:
                // After a completed purchase: the subscription screen thanks the user.
                ((BaseActivity<?>) owner).showToast("구독이 완료되었습니다. 광고 없이 이용하실 수 있습니다.");
                break;
        }
    }
}
