/*
 * Holds typed references to the views of the fragment_chat_room_bottom_sheet layout and creates
 * them by inflating that layout. inflate hands the layout resource to DataBindingUtil, which
 * builds the concrete binding subclass and calls the protected constructor with each view it
 * found. The constructor stores every view in a public final field, so callers reach views
 * directly instead of looking them up by id. The fields are set once there and never reassigned.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;

/** The binding of fragment_chat_room_bottom_sheet (the data-binding compiler's FragmentChatRoomBottomSheetBinding). */
public abstract class ChatRoomBottomSheetBinding extends ViewDataBinding {
    public final InteractiveLinearLayout btnDeleteChatRoom;
    public final LinearLayoutCompat btnDeleteChatRoomConfirmContainer;
    public final MaterialButton btnDeleteChatRoomConfirmNo;
    public final MaterialButton btnDeleteChatRoomConfirmYes;
    public final InteractiveLinearLayout btnHideChatRoom;
    public final InteractiveLinearLayout btnUpdateAlarmStatus;
    public final AppCompatImageView btnUpdateAlarmStatusIcon;
    public final AppCompatTextView btnUpdateAlarmStatusText;
    public final InteractiveLinearLayout btnUpdateFavoriteStatus;
    public final AppCompatImageView btnUpdateFavoriteStatusIcon;
    public final AppCompatTextView btnUpdateFavoriteStatusText;
    public final ImageView ivChatRoomThumbnail;
    public final TextView tvChatRoomName;

    /**
     * The view arguments are stored in the same order as the fields below, so a subclass must pass
     * them in that order. localFieldCount goes straight to ViewDataBinding, which uses it to size
     * its tracking of observed variables.
     */
    protected ChatRoomBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            InteractiveLinearLayout btnDeleteChatRoom, LinearLayoutCompat btnDeleteChatRoomConfirmContainer,
            MaterialButton btnDeleteChatRoomConfirmNo, MaterialButton btnDeleteChatRoomConfirmYes,
            InteractiveLinearLayout btnHideChatRoom, InteractiveLinearLayout btnUpdateAlarmStatus,
            AppCompatImageView btnUpdateAlarmStatusIcon, AppCompatTextView btnUpdateAlarmStatusText,
            InteractiveLinearLayout btnUpdateFavoriteStatus, AppCompatImageView btnUpdateFavoriteStatusIcon,
            AppCompatTextView btnUpdateFavoriteStatusText, ImageView ivChatRoomThumbnail, TextView tvChatRoomName) {
        // Java requires the superclass call first, so the base binding already holds the root view
        // before any field here is set.
        super(bindingComponent, root, localFieldCount);
        this.btnDeleteChatRoom = btnDeleteChatRoom;
        this.btnDeleteChatRoomConfirmContainer = btnDeleteChatRoomConfirmContainer;
        this.btnDeleteChatRoomConfirmNo = btnDeleteChatRoomConfirmNo;
        this.btnDeleteChatRoomConfirmYes = btnDeleteChatRoomConfirmYes;
        this.btnHideChatRoom = btnHideChatRoom;
        this.btnUpdateAlarmStatus = btnUpdateAlarmStatus;
        this.btnUpdateAlarmStatusIcon = btnUpdateAlarmStatusIcon;
        this.btnUpdateAlarmStatusText = btnUpdateAlarmStatusText;
        this.btnUpdateFavoriteStatus = btnUpdateFavoriteStatus;
        this.btnUpdateFavoriteStatusIcon = btnUpdateFavoriteStatusIcon;
        this.btnUpdateFavoriteStatusText = btnUpdateFavoriteStatusText;
        this.ivChatRoomThumbnail = ivChatRoomThumbnail;
        this.tvChatRoomName = tvChatRoomName;
    }

    public static ChatRoomBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When root is null, the layout's root gets no parent-based layout params and attachToRoot
        // has no effect. The generic return type is inferred from this method's declared type, so
        // a different binding class for this layout would fail with a ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chat_room_bottom_sheet, root, attachToRoot);
    }
}
