package obfuscated.billing;

import android.content.Context;

/**
 * Delayed actions of several places, by kind. 10: the push service's deferred wake-up
 * (FcmListenerService, after PushDelay) wakes the screen and opens the intro.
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
            case 10:
                AppHelpers.wakeScreenAndLaunchIntro(((Context) owner).getApplicationContext());
                break;
        }
    }
}
