/*
 * Passes an item chosen in the popup's MenuBuilder to the SettingsPopupMenu's item listener, and
 * returns whether that listener handled it.
 */
package obfuscated.billing;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

/** (Kind 18) the settings popup's menu callback: a chosen item goes to the popup's item listener. */
public final class SettingsMenuCallback implements MenuBuilder.Callback {
    private final SettingsPopupMenu popup;
    private final int kind;

    public SettingsMenuCallback(SettingsPopupMenu popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        // Returns false when there is no popup or no listener yet, so the menu counts the
        // selection as unhandled. Otherwise it returns the listener's own answer.
        return popup != null && popup.itemClickListener != null && popup.itemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
    }
}
