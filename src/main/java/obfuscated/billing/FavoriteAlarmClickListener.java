package obfuscated.billing;

import android.view.View;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Click actions by kind. 0 and 1: the main screen's long-press sheet turns the room's favourite
 * (0) or alarm (1) over and closes. 2: the intro's "allow" button hides the permission panel, remembers that it
 * was answered and asks for the storage permission.
 */
public final class FavoriteAlarmClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;
    private final View view;
    private final Object argument;

    public FavoriteAlarmClickListener(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
        this.argument = view;
    }

    public FavoriteAlarmClickListener(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.view = null;
        this.argument = argument;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 0:
            case 1: {
                BaseBottomSheetDialogFragment sheet = (BaseBottomSheetDialogFragment) owner;
                SheetRoomActions actions = sheet.getRoomActions();
                if (actions != null) {
                    if (kind == 0) {
                        actions.onFavoriteClick();
                    } else {
                        actions.onAlarmClick();
                    }
                }
                sheet.dismiss();
                break;
            }
            case 2: {
                view.setVisibility(View.GONE);
                PreferenceStore.prefs().edit().putBoolean("ReadPermission", false).apply();
                ((IntroActivity) owner).requestStoragePermissions();
                break;
            }
        }
    }
}
