package obfuscated.app.common.core;

import androidx.lifecycle.viewmodel.CreationExtras;

/** An activity's saved-state holder (as obfuscated.billing.SavedStateHandleHolder) under the settings screen's names. */
public final class ComponentStateHolder {
    public CreationExtras creationExtras;

    /** Whether it still needs the activity's creation extras. */
    public boolean isReady() {
        return creationExtras == null;
    }
}
