package obfuscated.app.core.shared;

import android.content.Context;

import obfuscated.billing.AppHelpers;

/**
 * Deferred actions, by kind. 0: the wake-up alarm's deferred wake-up (AlarmWakeupReceiver, after
 * PushDelay) wakes the screen and opens the intro.
 */
public final class WakeupRunnable implements Runnable {
    private final Context context;
    private final int kind;

    public WakeupRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppHelpers.wakeScreenAndLaunchIntro(context.getApplicationContext());
                break;
        }
    }
}
