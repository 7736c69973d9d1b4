package obfuscated.billing;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Kind 18 starts the background check that startWithDelay waits for (nothing to wait for here: it
 * completes at once). The listener form runs the waiting task once, whichever comes first: the
 * check or its 3 s timeout.
 */
public final class TaskSource implements OnCompleteListener<Object> {
    private final IntroActivity activity;
    private final Runnable pending;

    public TaskSource(Context context, int kind) {
        this.activity = null;
        this.pending = null;
    }

    public TaskSource(IntroActivity activity, Runnable pending, boolean unused) {
        this.activity = activity;
        this.pending = pending;
    }

    public Task<Object> start() {
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task<Object> task) {
        activity.handler.removeCallbacks(pending);
        pending.run();
    }
}
