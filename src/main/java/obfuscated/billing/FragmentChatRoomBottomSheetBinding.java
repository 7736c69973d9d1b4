/*
 * Binds the chat-room bottom sheet's layout. A static table gives each view id its slot, and the
 * constructor hands the found views to the base binding, which keeps them as fields. All eighteen
 * ids have slots, but only thirteen views reach the constructor: the handle and the hide and
 * delete rows' icons and texts have slots and no parameter.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;

/** fragment_chat_room_bottom_sheet's binding: its views by id (slots 1-18); the layout has no variables. */
public class FragmentChatRoomBottomSheetBinding extends ChatRoomBottomSheetBinding {
    /**
     * Filled once when the class is loaded, before any instance exists. Keys are resource ids and
     * values are slot numbers 1 to 18, with each id appearing once.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The handle, thumbnail and name come first. Each action row then takes three slots in
        // turn, for the row, its icon and its text: favourite 4-6, alarm 7-9, hide 10-12, delete
        // 13-15.
        viewsWithIds.put(R.id.sheetHandle, 1);
        viewsWithIds.put(R.id.ivChatRoomThumbnail, 2);
        viewsWithIds.put(R.id.tvChatRoomName, 3);
        viewsWithIds.put(R.id.btnUpdateFavoriteStatus, 4);
        viewsWithIds.put(R.id.btnUpdateFavoriteStatusIcon, 5);
        viewsWithIds.put(R.id.btnUpdateFavoriteStatusText, 6);
        viewsWithIds.put(R.id.btnUpdateAlarmStatus, 7);
        viewsWithIds.put(R.id.btnUpdateAlarmStatusIcon, 8);
        viewsWithIds.put(R.id.btnUpdateAlarmStatusText, 9);
        viewsWithIds.put(R.id.btnHideChatRoom, 10);
        viewsWithIds.put(R.id.btnHideChatRoomIcon, 11);
        viewsWithIds.put(R.id.btnHideChatRoomText, 12);
        viewsWithIds.put(R.id.btnDeleteChatRoom, 13);
        viewsWithIds.put(R.id.btnDeleteChatRoomIcon, 14);
        viewsWithIds.put(R.id.btnDeleteChatRoomText, 15);
        // The delete confirmation container and its no and yes buttons close the table at 16 to
        // 18.
        viewsWithIds.put(R.id.btnDeleteChatRoomConfirmContainer, 16);
        viewsWithIds.put(R.id.btnDeleteChatRoomConfirmNo, 17);
        viewsWithIds.put(R.id.btnDeleteChatRoomConfirmYes, 18);
    }

    /**
     * Parameters come in the base binding's order, not slot order. The delete row and its
     * confirmation come first and the thumbnail and name come last.
     */
    public FragmentChatRoomBottomSheetBinding(Object bindingComponent, View root, InteractiveLinearLayout btnDeleteChatRoom,
            LinearLayoutCompat btnDeleteChatRoomConfirmContainer, MaterialButton btnDeleteChatRoomConfirmNo,
            MaterialButton btnDeleteChatRoomConfirmYes, InteractiveLinearLayout btnHideChatRoom,
            InteractiveLinearLayout btnUpdateAlarmStatus, AppCompatImageView btnUpdateAlarmStatusIcon,
            AppCompatTextView btnUpdateAlarmStatusText, InteractiveLinearLayout btnUpdateFavoriteStatus,
            AppCompatImageView btnUpdateFavoriteStatusIcon, AppCompatTextView btnUpdateFavoriteStatusText,
            ImageView ivChatRoomThumbnail, TextView tvChatRoomName) {
        // The 0 sits where the other bindings here pass localFieldCount: no fields are observed,
        // because the layout declares no variables.
        super(bindingComponent, root, 0, btnDeleteChatRoom, btnDeleteChatRoomConfirmContainer, btnDeleteChatRoomConfirmNo,
                btnDeleteChatRoomConfirmYes, btnHideChatRoom, btnUpdateAlarmStatus, btnUpdateAlarmStatusIcon,
                btnUpdateAlarmStatusText, btnUpdateFavoriteStatus, btnUpdateFavoriteStatusIcon, btnUpdateFavoriteStatusText,
                ivChatRoomThumbnail, tvChatRoomName);
    }
}
