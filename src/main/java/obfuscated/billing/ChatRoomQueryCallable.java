package obfuscated.billing;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ChatRoom DAO's query bodies, by kind. Kinds 0 and 1 (AppHelpers' "alarm off" and "hidden"
 * room-id queries, merged library code) are reached by no path of the app and have no body. Kind 2
 * is the main list's Flow query of every room (its rows, ChatRoomEntity).
 */
public final class ChatRoomQueryCallable implements Callable<List<?>> {
    private final Object dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public ChatRoomQueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<?> call() {
        if (kind == 2) {
            return MainListQueriesKt.readChatRooms((ChatRoomDao) dao, query);
        }
        throw new UnsupportedOperationException("ChatRoom query kind " + kind);
    }
}
