package obfuscated.billing;

import android.content.Context;
import android.content.Intent;

/** Opens one room's chat screen. [kind] is always 28, the only kind. */
public final class ChatRoomNavigator {
    public static final String CHAT_ROOM_ACTIVITY = "kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity";
    /** The extra that MainActivity.openChatRoom writes and ChatRoomActivity reads. */
    public static final String EXTRA_CHAT_ROOM_ID = "chat_room_id";

    private final int kind;

    public ChatRoomNavigator(int kind) {
        this.kind = kind;
    }

    public Intent intent(Context context, String chatRoomId) {
        return new Intent().setClassName(context, CHAT_ROOM_ACTIVITY).putExtra(EXTRA_CHAT_ROOM_ID, chatRoomId);
    }
}
