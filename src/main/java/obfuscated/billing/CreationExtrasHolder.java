package obfuscated.billing;

import androidx.lifecycle.viewmodel.CreationExtras;

/** An activity's saved-state holder (as SavedStateHandleHolder) under the tutorial screen's names. */
public final class CreationExtrasHolder {
    public CreationExtras extras;

    public boolean isInvalid() {
        return extras == null;
    }
}
