package obfuscated.app.common.core;

import android.app.Activity;

import obfuscated.billing.ActivityComponentManager;

/** An activity's component manager (obfuscated.billing.ActivityComponentManager) under the settings screen's names. */
public final class ActivityComponentHolder {
    private final ActivityComponentManager manager;
    private ComponentStateHolder stateHolder;

    public ActivityComponentHolder(Activity activity) {
        this.manager = new ActivityComponentManager(activity);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    /** The activity's saved-state holder (getSavedStateHandleHolder). */
    public ComponentStateHolder createComponent() {
        if (stateHolder == null) {
            stateHolder = new ComponentStateHolder();
        }
        return stateHolder;
    }
}
