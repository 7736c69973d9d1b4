/*
 * Adds a settable chatRoom variable on top of ChatRoomBinding and implements both setters the same
 * way: store the value, raise its dirty bit under a lock, then ask for a rebind. The actual view
 * updates happen later, when the rebind runs executeBindings.
 */
package obfuscated.billing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveCardView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveImageView;
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView;

/**
 * activity_chat_room's variables: chatRoom (dirty bit 1), the room of the title bar, and latestMessage
 * (dirty bit 2), the message that the wide scroll-to-bottom button previews; executeBindings shows them
 * (ChatScreenBindings.bindChatRoom).
 */
public abstract class ChatRoomBindingImpl extends ChatRoomBinding {
    /**
     * Holds whatever setChatRoom last stored, or null before any call; there is no getter.
     */
    public Object chatRoom;

    /**
     * Passes 0 as localFieldCount, so the base binding tracks no observable fields; the views go
     * up unchanged.
     */
    protected ChatRoomBindingImpl(Object bindingComponent, View root, ConstraintLayout bottomSearchButtonContainer,
            AppCompatImageView btnBack, AppCompatImageView btnOpenKakaoTalkApp, AppCompatImageView btnPhotoGallery,
            AppCompatImageView btnSearch, ImageView btnSearchNext, ImageView btnSearchPrev, AppCompatImageView btnSendMessage,
            ConstraintLayout chatRoomLayout, TextView chatRoomName, AppCompatImageView chatRoomThumbnailImage,
            DateToastView dateIndicator, TextInputEditText edtSearchMessage, TextInputLayout edtSearchMessageContainer,
            TextInputEditText edtSendMessage, InteractiveImageView fabScrollToBottom, PagingListView messageListView,
            CircularProgressIndicator searchMessageProgressIndicator, ConstraintLayout sendMessageContainer,
            ShimmerFrameLayout shimmerViewContainer, TextView tvSearchResultCount, TextView wideFabMessageText,
            TextView wideFabNameText, ImageView wideFabProfileImage,
            InteractiveCardView wideFabScrollToBottomWhenNotAutoBottomScrolled) {
        super(bindingComponent, root, 0, bottomSearchButtonContainer, btnBack, btnOpenKakaoTalkApp, btnPhotoGallery,
                btnSearch, btnSearchNext, btnSearchPrev, btnSendMessage, chatRoomLayout, chatRoomName,
                chatRoomThumbnailImage, dateIndicator, edtSearchMessage, edtSearchMessageContainer, edtSendMessage,
                fabScrollToBottom, messageListView, searchMessageProgressIndicator, sendMessageContainer,
                shimmerViewContainer, tvSearchResultCount, wideFabMessageText, wideFabNameText, wideFabProfileImage,
                wideFabScrollToBottomWhenNotAutoBottomScrolled);
    }

    public void setChatRoom(Object chatRoom) {
        this.chatRoom = chatRoom;
        // The value is stored before the bit is raised, so a rebind that sees bit 1 also sees the
        // new room; setting both variables before one rebind leaves the flags at 1 | 2 = 3.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // notifyChange tells every listener on this binding that it changed; requestRebind
        // schedules executeBindings rather than running it now, so several sets lead to one
        // rebind.
        notifyChange();
        requestRebind();
    }

    @Override
    public void setLatestMessage(Object latestMessage) {
        mLatestMessage = latestMessage;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Unlike setChatRoom, no notifyChange comes first; only the rebind is requested.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Both variables, whichever bit is set, are shown by this single call.
        ChatScreenBindings.bindChatRoom(this);
    }
}
