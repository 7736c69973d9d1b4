package obfuscated.billing;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Two things share this name. The main screen's saved-state holder (Hilt's SavedStateHandleHolder):
 * the view-model creation extras {@link #extras}, which onCreate sets while {@link #isInvalid()} says none are
 * set. And (kind 18) the settings popup's menu callback: a chosen item goes to the popup's item
 * listener.
 */
public final class SavedStateHolderMenuCallback implements MenuBuilder.Callback {
    public CreationExtras extras;
    private final SettingsPopupMenu popup;
    private final int kind;

    public SavedStateHolderMenuCallback() {
        this(null, 0);
    }

    public SavedStateHolderMenuCallback(SettingsPopupMenu popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    public boolean isInvalid() {
        return extras == null;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return popup != null && popup.itemClickListener != null && popup.itemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
    }
}
