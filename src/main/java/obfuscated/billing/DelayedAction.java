package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kinds 0 and 1: the end of the intro's wake-up launch (appFinish): the intro closes and leaves no
 * task behind.
 */
public final class DelayedAction implements Runnable {
    private final IntroActivity activity;
    private final int kind;

    public DelayedAction(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finishAndRemoveTask();
        }
    }
}
