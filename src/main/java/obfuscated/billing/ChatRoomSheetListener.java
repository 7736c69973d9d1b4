package obfuscated.billing;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Two things share this name. The main screen's long-press sheet listener: it holds the room and
 * hands each action to the main screen's view model (ChatListViewModel), which writes the database and
 * reports the result. And, for TemplateView, a native ad's icon image ({@link #uri}); the ads
 * stand-in never makes one.
 */
public final class ChatRoomSheetListener implements SheetRoomActions {
    public final FragmentActivity activity;
    public final ChatRoom chatRoom;
    public final boolean dismissed;
    public Object uri;

    public ChatRoomSheetListener(FragmentActivity activity, ChatRoom chatRoom, boolean dismissed) {
        this.activity = activity;
        this.chatRoom = chatRoom;
        this.dismissed = dismissed;
    }

    public ChatRoomSheetListener(Uri uri) {
        this(null, null, false);
        this.uri = uri;
    }

    private ChatListViewModel viewModel() {
        return new ViewModelProvider(activity).get(ChatListViewModel.class);
    }

    @Override
    public void onFavoriteClick() {
        viewModel().updateFavorite(chatRoom);
    }

    @Override
    public void onAlarmClick() {
        viewModel().updateAlarm(chatRoom);
    }

    @Override
    public void onHideClick() {
        viewModel().hideChatRoom(chatRoom);
    }

    @Override
    public void onDeleteClick() {
        viewModel().deleteChatRoom(chatRoom);
    }
}
