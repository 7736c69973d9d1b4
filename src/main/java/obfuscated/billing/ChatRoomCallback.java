/*
 * A no-argument Function0 whose invoke runs one of five actions chosen by branch, with receiver as
 * the host activity and argument as the input. Each branch casts both objects to the types it
 * needs, so a mismatched pairing throws ClassCastException. Branch 0 finishes a chat room load and
 * positions the message list. Branch 1 hands a message string to the chat room view model on the
 * IO dispatcher, and branches 2 and 3 hand a SettingsChatRoom to a ChatManager on IO through
 * different continuations. Any other branch opens a ChatRoom from MainActivity.
 */
package obfuscated.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;
import kr.co.norvebex.preview.feature.main.ui.MainActivity;
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity;
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity;

public final class ChatRoomCallback extends Lambda implements Function0 {
    public final int branch;
    public final BaseActivity receiver;
    public final Object argument;

    /**
     * The parameter order is receiver, argument, then branch, which differs from the field order.
     */
    public ChatRoomCallback(BaseActivity receiver, Object argument, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        final ChatRoomActivity chatRoomActivity;
        // kind is used only as the last ChatRoomRunnable argument in branch 0.
        int kind = 2;
        Object value = this.argument;
        BaseActivity host = this.receiver;
        switch(branch) {
            case 0:
                chatRoomActivity = (ChatRoomActivity) host;
                // The loading indicator is cleared before the list is positioned, whether or not
                // there is an unread index.
                ChatRoomActivity.setLoadingState(chatRoomActivity, false);
                ChatUiData uiData = (ChatUiData) value;
                ChatRoomUiState state = uiData.state;
                // The cast assumes branch 0 runs only once the state is LoadedUiState; any other
                // ChatRoomUiState throws ClassCastException here.
                final Integer unreadIndex = ((LoadedUiState) state).firstUnReadMessageIndex;
                if (unreadIndex != null) {
                    // With an unread index, handling is posted to the main looper after 120 ms;
                    // without one, scrollToBottom runs at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatRoomRunnable(chatRoomActivity, unreadIndex, uiData, kind), 120L);
                } else {
                    chatRoomActivity.getMessageListView().scrollToBottom();
                }
                break;
            case 1:
                String message = (String) value;
                chatRoomActivity = (ChatRoomActivity) host;
                ChatContext viewModel = chatRoomActivity.getViewModel();
                // Calling getClass() on a null view model throws NullPointerException before
                // anything is launched.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(message, "message");
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatRoomLoadContinuation(viewModel, message, null));
                break;
            case 2:
                SettingsChatRoom chatRoom = (SettingsChatRoom) value;
                ChatManager chatManager = (ChatManager)((ChatRoomAlarmOptionSettingsActivity) host).viewModel.getValue();
                chatManager.getClass();
                Intrinsics.checkNotNullParameter(chatRoom, "chatRoom");
                BuildersKt.launch(ViewModelKt.getViewModelScope(chatManager), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatRoomStateContinuation(chatManager, chatRoom, null));
                break;
            case 3:
                SettingsChatRoom hiddenChatRoom = (SettingsChatRoom) value;
                ChatManager hiddenChatManager = (ChatManager)((HiddenChatRoomSettingsActivity) host).viewModel.getValue();
                hiddenChatManager.getClass();
                Intrinsics.checkNotNullParameter(hiddenChatRoom, "chatRoom");
                // This branch matches branch 2, but it reads the hidden chat room settings
                // screen's manager and launches ChatRoomItemsUpdater.
                BuildersKt.launch(ViewModelKt.getViewModelScope(hiddenChatManager), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatRoomItemsUpdater(hiddenChatManager, hiddenChatRoom, null));
                break;
            default:
                // The default case covers every branch value other than 0 to 3, including negative
                // values.
                ChatRoom subChatRoom = (ChatRoom) value;
                ((MainActivity) host).openChatRoom(subChatRoom);
                break;
        }
        // Always returns Unit.INSTANCE, whatever the branch.
        return Unit.INSTANCE;
    }
}
