package obfuscated.billing;

import android.os.Handler;
import android.os.Looper;

import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;
import kr.co.norvebex.preview.feature.main.ui.MainActivity;
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity;
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity;

/**
 * branch selects the action, and receiver and argument must have the matching types or the casts
 * throw. The branches are: 0 ChatRoomActivity with ChatUiData, 1 ChatRoomActivity with a String, 2
 * alarm settings, 3 hidden settings, anything else MainActivity with SubChatRoom.
 */
public final class ChatRoomCallback extends tx implements Oq {
    public final int branch;
    public final BaseActivity receiver;
    public final Object argument;

    public ChatRoomCallback(BaseActivity receiver, Object argument, int branch) {
        super(0);
        this.branch = branch;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // obfuscated.billing.Oq
    public final Object invoke() {
        final ChatRoomActivity chatRoomActivity;
        // kind 2 is passed on to ChatRoomRunnable.
        int kind = 2;
        Object value = this.argument;
        BaseActivity host = this.receiver;
        switch(branch) {
            case 0:
                chatRoomActivity = (ChatRoomActivity) host;
                ChatRoomActivity.setLoadingState(chatRoomActivity, false);
                ChatUiData uiData = (ChatUiData) value;
                ChatRoomUiState state = uiData.state;
                // state is cast to LoadedUiState without a check, so branch 0 must run only once
                // data is loaded; any other state throws ClassCastException.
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
                // A null view model throws NullPointerException here, before any work is launched.
                viewModel.getClass();
                vv.i(message, "message");
                Sr.p(fh.s(viewModel), Pk.b, null, new ChatRoomLoadContinuation(viewModel, message, null), 2);
                break;
            case 2:
                SettingsChatRoom chatRoom = (SettingsChatRoom) value;
                int alarmNoOption = ChatRoomAlarmOptionSettingsActivity.NO_OPTION;
                ChatManager chatManager = (ChatManager)((ChatRoomAlarmOptionSettingsActivity) host).viewModel.getValue();
                chatManager.getClass();
                vv.i(chatRoom, "chatRoom");
                Sr.p(fh.s(chatManager), Pk.b, null, new ChatRoomStateContinuation(chatManager, chatRoom, null), 2);
                break;
            case 3:
                SettingsChatRoom hiddenChatRoom = (SettingsChatRoom) value;
                int hiddenNoOption = HiddenChatRoomSettingsActivity.NO_OPTION;
                ChatManager hiddenChatManager = (ChatManager)((HiddenChatRoomSettingsActivity) host).viewModel.getValue();
                hiddenChatManager.getClass();
                vv.i(hiddenChatRoom, "chatRoom");
                Sr.p(fh.s(hiddenChatManager), Pk.b, null, new ChatRoomItemsUpdater(hiddenChatManager, hiddenChatRoom, null), 2);
                break;
            default:
                ChatRoom subChatRoom = (ChatRoom) value;
                ((MainActivity) host).openChatRoom(subChatRoom);
                break;
        }
        // Always returns pU.a, whatever the branch.
        return pU.a;
    }
}
