package obfuscated.billing;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * An activity's saved-state holder (Hilt's SavedStateHandleHolder): the view-model creation extras
 * that the activity sets in onCreate and clears in onDestroy.
 */
public final class SavedStateHandleHolder {
    public CreationExtras extras;

    public boolean isInvalid() {
        return extras == null;
    }
}
