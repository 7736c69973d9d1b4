/*
 * Wires the chat room screen's binding in two parts. A static table maps 27 view resource ids to
 * binding slots. The constructor hands all 25 view references to the superclass and also keeps six
 * of them in its own fields. The table is filled once in the static initializer, before any
 * instance exists, so every instance sees the same entries. The six kept views are exactly the
 * constructor arguments whose ids the table leaves out.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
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

/** activity_chat_room's binding as the chat room mapper builds it: the bound views under their slot names. */
public class ActivityChatRoomBindingImpl extends ChatRoomBindingImpl {
    /**
     * Public and static, so one table serves every instance. The reference is final, but its
     * contents are written only in the block below.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots run from 7 to 33 without a gap, one per id, so no id in this table is given a slot
        // below 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnBack, 7);
        viewsWithIds.put(R.id.btnSearch, 8);
        viewsWithIds.put(R.id.btnPhotoGallery, 9);
        viewsWithIds.put(R.id.btnOpenKakaoTalkApp, 10);
        viewsWithIds.put(R.id.edtSearchMessageContainer, 11);
        viewsWithIds.put(R.id.edtSearchMessage, 12);
        // Several entries, such as this guideline, the two barriers, wideFabArrowImage and
        // shimmerContent, get a slot but no constructor parameter, so this class keeps no
        // reference to them.
        viewsWithIds.put(R.id.toolbarGuideline, 13);
        viewsWithIds.put(R.id.messageListView, 14);
        viewsWithIds.put(R.id.shimmerViewContainer, 15);
        viewsWithIds.put(R.id.sendButtonBarrier, 16);
        viewsWithIds.put(R.id.fabScrollToBottom, 17);
        viewsWithIds.put(R.id.wideFabScrollToBottomWhenNotAutoBottomScrolled, 18);
        viewsWithIds.put(R.id.wideFabArrowImage, 19);
        viewsWithIds.put(R.id.searchButtonBarrier, 20);
        viewsWithIds.put(R.id.bottomSearchButtonContainer, 21);
        viewsWithIds.put(R.id.tvSearchResultCount, 22);
        viewsWithIds.put(R.id.btnSearchPrev, 23);
        viewsWithIds.put(R.id.btnSearchNext, 24);
        viewsWithIds.put(R.id.sendMessageContainer, 25);
        viewsWithIds.put(R.id.edtSendMessageContainer, 26);
        viewsWithIds.put(R.id.edtSendMessage, 27);
        viewsWithIds.put(R.id.btnSendMessage, 28);
        viewsWithIds.put(R.id.dateIndicator, 29);
        viewsWithIds.put(R.id.searchMessageProgressIndicator, 30);
        viewsWithIds.put(R.id.messageContainer, 31);
        viewsWithIds.put(R.id.toolbarLayout, 32);
        viewsWithIds.put(R.id.shimmerContent, 33);
    }

    /**
     * Each of these six fields receives the same object that the constructor also passes to the
     * superclass, so that view can be reached under two names. None of their ids appear in
     * viewsWithIds.
     */
    public final ConstraintLayout rootLayout;
    public final TextView boundTextView2;
    public final AppCompatImageView boundImageView1;
    public final TextView boundTextView6;
    public final TextView boundTextView5;
    public final ImageView boundImageView4;

    /**
     * Arguments are matched by position only. Many parameters share a type (AppCompatImageView,
     * TextView, ImageView, ConstraintLayout), so swapping two of them would still compile and bind
     * the wrong view.
     */
    public ActivityChatRoomBindingImpl(Object bindingComponent, View root, ConstraintLayout bottomSearchButtonContainer,
            AppCompatImageView btnBack, AppCompatImageView btnOpenKakaoTalkApp, AppCompatImageView btnPhotoGallery,
            AppCompatImageView btnSearch, ImageView btnSearchNext, ImageView btnSearchPrev, AppCompatImageView btnSendMessage,
            ConstraintLayout chatRoomLayout, TextView chatRoomName, AppCompatImageView chatRoomThumbnailImage,
            DateToastView dateIndicator, TextInputEditText edtSearchMessage, TextInputLayout edtSearchMessageContainer,
            TextInputEditText edtSendMessage, InteractiveImageView fabScrollToBottom, PagingListView messageListView,
            CircularProgressIndicator searchMessageProgressIndicator, ConstraintLayout sendMessageContainer,
            ShimmerFrameLayout shimmerViewContainer, TextView tvSearchResultCount, TextView wideFabMessageText,
            TextView wideFabNameText, ImageView wideFabProfileImage,
            InteractiveCardView wideFabScrollToBottomWhenNotAutoBottomScrolled) {
        // Java requires this call first, so the superclass gets every view, in this constructor's
        // parameter order, before any field below is assigned.
        super(bindingComponent, root, bottomSearchButtonContainer, btnBack, btnOpenKakaoTalkApp, btnPhotoGallery,
                btnSearch, btnSearchNext, btnSearchPrev, btnSendMessage, chatRoomLayout, chatRoomName,
                chatRoomThumbnailImage, dateIndicator, edtSearchMessage, edtSearchMessageContainer, edtSendMessage,
                fabScrollToBottom, messageListView, searchMessageProgressIndicator, sendMessageContainer,
                shimmerViewContainer, tvSearchResultCount, wideFabMessageText, wideFabNameText, wideFabProfileImage,
                wideFabScrollToBottomWhenNotAutoBottomScrolled);
        // While the superclass constructor runs these final fields are still null, so nothing it
        // calls can read them.
        this.rootLayout = chatRoomLayout;
        this.boundTextView2 = chatRoomName;
        this.boundImageView1 = chatRoomThumbnailImage;
        this.boundTextView6 = wideFabMessageText;
        this.boundTextView5 = wideFabNameText;
        this.boundImageView4 = wideFabProfileImage;
    }
}
