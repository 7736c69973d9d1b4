package obfuscated.billing;

import java.util.concurrent.Executor;

/** Play services' main-thread executor. */
public final class TaskExecutors {
    public static final Executor mainThread = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
