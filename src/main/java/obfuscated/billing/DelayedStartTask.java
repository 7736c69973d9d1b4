package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * 1: opens the main screen and closes the intro. 0: the one-time continuation of startWithDelay,
 * which goes on to the main screen once the data is ready.
 */
public final class DelayedStartTask implements Runnable {
    private final IntroActivity activity;
    private final int kind;

    public DelayedStartTask(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            activity.contentTypes.openMain(activity);
            activity.finish();
        } else if (!activity.hasStarted) {
            activity.hasStarted = true;
            activity.startMainIfReady();
        }
    }
}
