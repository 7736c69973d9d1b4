/*
 * Holds the chat room screen's views as final fields and inflates that layout through
 * DataBindingUtil. The protected constructor passes the root and the observable field count to
 * ViewDataBinding, then stores each view it receives; only the message container is looked up from
 * the root instead. The latest-message variable lives in mLatestMessage for getLatestMessage to
 * return, while subclasses decide how setLatestMessage records changes and triggers a rebind.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveCardView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveImageView;
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView;

/** The binding of activity_chat_room (the data-binding compiler's ActivityChatRoomBinding). */
public abstract class ChatRoomBinding extends ViewDataBinding {
    /**
     * Each field is final, so it is assigned once in the constructor and keeps the same view for
     * the binding's whole life; screens reach views through these rather than by id.
     */
    public final ConstraintLayout bottomSearchButtonContainer;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnOpenKakaoTalkApp;
    public final AppCompatImageView btnPhotoGallery;
    public final AppCompatImageView btnSearch;
    public final ImageView btnSearchNext;
    public final ImageView btnSearchPrev;
    public final AppCompatImageView btnSendMessage;
    public final ConstraintLayout chatRoomLayout;
    public final TextView chatRoomName;
    public final AppCompatImageView chatRoomThumbnailImage;
    public final DateToastView dateIndicator;
    public final TextInputEditText edtSearchMessage;
    public final TextInputLayout edtSearchMessageContainer;
    public final TextInputEditText edtSendMessage;
    public final InteractiveImageView fabScrollToBottom;
    public final LinearLayoutCompat messageContainer;
    public final PagingListView messageListView;
    public final CircularProgressIndicator searchMessageProgressIndicator;
    public final ConstraintLayout sendMessageContainer;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final TextView tvSearchResultCount;
    public final TextView wideFabMessageText;
    public final TextView wideFabNameText;
    public final ImageView wideFabProfileImage;
    public final InteractiveCardView wideFabScrollToBottomWhenNotAutoBottomScrolled;
    /**
     * Written by the subclass's setLatestMessage and returned unchanged by getLatestMessage; Java
     * leaves it null until the first set.
     */
    protected Object mLatestMessage;

    /**
     * The views arrive in field order, but there is no messageContainer parameter; localFieldCount
     * tells ViewDataBinding how many observable fields this binding tracks.
     */
    protected ChatRoomBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomSearchButtonContainer,
            AppCompatImageView btnBack, AppCompatImageView btnOpenKakaoTalkApp, AppCompatImageView btnPhotoGallery,
            AppCompatImageView btnSearch, ImageView btnSearchNext, ImageView btnSearchPrev, AppCompatImageView btnSendMessage,
            ConstraintLayout chatRoomLayout, TextView chatRoomName, AppCompatImageView chatRoomThumbnailImage,
            DateToastView dateIndicator, TextInputEditText edtSearchMessage, TextInputLayout edtSearchMessageContainer,
            TextInputEditText edtSendMessage, InteractiveImageView fabScrollToBottom, PagingListView messageListView,
            CircularProgressIndicator searchMessageProgressIndicator, ConstraintLayout sendMessageContainer,
            ShimmerFrameLayout shimmerViewContainer, TextView tvSearchResultCount, TextView wideFabMessageText,
            TextView wideFabNameText, ImageView wideFabProfileImage,
            InteractiveCardView wideFabScrollToBottomWhenNotAutoBottomScrolled) {
        // Java requires the base constructor first, and it records root as the binding's root
        // view, which the lookup below relies on.
        super(bindingComponent, root, localFieldCount);
        this.bottomSearchButtonContainer = bottomSearchButtonContainer;
        this.btnBack = btnBack;
        this.btnOpenKakaoTalkApp = btnOpenKakaoTalkApp;
        this.btnPhotoGallery = btnPhotoGallery;
        this.btnSearch = btnSearch;
        this.btnSearchNext = btnSearchNext;
        this.btnSearchPrev = btnSearchPrev;
        this.btnSendMessage = btnSendMessage;
        this.chatRoomLayout = chatRoomLayout;
        this.chatRoomName = chatRoomName;
        this.chatRoomThumbnailImage = chatRoomThumbnailImage;
        this.dateIndicator = dateIndicator;
        this.edtSearchMessage = edtSearchMessage;
        this.edtSearchMessageContainer = edtSearchMessageContainer;
        this.edtSendMessage = edtSendMessage;
        this.fabScrollToBottom = fabScrollToBottom;
        // Not passed in: it is found under root by R.id.messageContainer, so it is null if the
        // inflated layout has no view with that id.
        this.messageContainer = root.findViewById(R.id.messageContainer);
        this.messageListView = messageListView;
        this.searchMessageProgressIndicator = searchMessageProgressIndicator;
        this.sendMessageContainer = sendMessageContainer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvSearchResultCount = tvSearchResultCount;
        this.wideFabMessageText = wideFabMessageText;
        this.wideFabNameText = wideFabNameText;
        this.wideFabProfileImage = wideFabProfileImage;
        this.wideFabScrollToBottomWhenNotAutoBottomScrolled = wideFabScrollToBottomWhenNotAutoBottomScrolled;
    }

    /**
     * Returns whatever setLatestMessage last stored, or null before any call.
     */
    public Object getLatestMessage() {
        return mLatestMessage;
    }

    /**
     * An implementation stores the value in mLatestMessage so getLatestMessage returns it, and
     * schedules a rebind; ChatRoomBindingImpl also raises dirty bit 2.
     */
    public abstract void setLatestMessage(Object latestMessage);

    /**
     * With attachToRoot true the new view is added to root; otherwise root only supplies layout
     * parameters. The generic return is cast to ChatRoomBinding, so the layout's binding must be
     * of this type.
     */
    public static ChatRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat_room, root, attachToRoot);
    }
}
