/*
 * Lazily creates and caches three per-activity objects: the activity component, taken from the
 * application's singleton component, a saved-state session, and a SavedStateHandleHolder.
 */
package obfuscated.billing;

import android.app.Activity;

/**
 * Creates an activity's component from the application's singleton component, once, and keeps the
 * activity's saved-state session.
 */
public final class ActivityComponentManager {
    private final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully built component.
     */
    private volatile ActivityComponentImpl component;
    private ActivityComponent session;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                // Checked again under the lock, so threads racing past the first check create only
                // one component. The application must implement ComponentManagerOwner and return a
                // SingletonComponentImpl, or the casts throw.
                if (component == null) {
                    SingletonComponentImpl app = (SingletonComponentImpl) ((ComponentManagerOwner) activity.getApplication()).generatedComponent();
                    component = app.activityComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponent getSession() {
        // Unlike generatedComponent, this check takes no lock, so it expects calls from a single
        // thread.
        if (session == null) {
            session = new ActivityComponent();
        }
        return session;
    }

    public SavedStateHandleHolder getSavedStateHandleHolder() {
        if (savedStateHandleHolder == null) {
            savedStateHandleHolder = new SavedStateHandleHolder();
        }
        return savedStateHandleHolder;
    }
}
