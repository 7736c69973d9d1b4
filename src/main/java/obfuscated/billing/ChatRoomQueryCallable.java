package obfuscated.billing;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * The ChatRoom DAO's query bodies, by kind. Kinds 0 and 1 (AppHelpers' "alarm off" and "hidden"
 * room-id queries, merged library code) are reached by no path of the app and have no body.
 */
public final class ChatRoomQueryCallable implements Callable<Object> {
    private final Object dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public ChatRoomQueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("ChatRoom query kind " + kind);
    }
}
