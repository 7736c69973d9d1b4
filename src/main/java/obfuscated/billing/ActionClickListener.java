package obfuscated.billing;

import android.view.View;

/**
 * The long-press sheet's buttons, by kind: 0 hides the room, 1 asks to confirm the delete, 2 drops
 * the question, 3 deletes the room. Hide and delete close the sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final ChatRoomBottomSheet sheet;
    private final int kind;

    public ActionClickListener(ChatRoomBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (sheet.listener != null) {
                    sheet.listener.onHideClick();
                }
                sheet.dismiss();
                break;
            case 1:
                sheet.setDeleteConfirmVisible(true);
                break;
            case 2:
                sheet.setDeleteConfirmVisible(false);
                break;
            default:
                if (sheet.listener != null) {
                    sheet.listener.onDeleteClick();
                }
                sheet.dismiss();
                break;
        }
    }
}
