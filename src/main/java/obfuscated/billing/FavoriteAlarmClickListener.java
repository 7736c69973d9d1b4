package obfuscated.billing;

import android.view.View;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Click actions by kind. 2: the intro's "allow" button hides the permission panel, remembers that it
 * was answered and asks for the storage permission.
 */
public final class FavoriteAlarmClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;
    private final View view;

    public FavoriteAlarmClickListener(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 2: {
                view.setVisibility(View.GONE);
                PreferenceStore.prefs().edit().putBoolean("ReadPermission", false).apply();
                ((IntroActivity) owner).requestStoragePermissions();
                break;
            }
        }
    }
}
