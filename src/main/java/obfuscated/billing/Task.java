package obfuscated.billing;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

/** A Play services Task under the name the intro uses. */
public final class Task {
    private final com.google.android.gms.tasks.Task<Object> task;

    public Task(com.google.android.gms.tasks.Task<Object> task) {
        this.task = task;
    }

    public void addCallback(Executor executor, OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(executor, listener);
    }
}
