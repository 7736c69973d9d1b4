package obfuscated.billing;

import androidx.room.RoomSQLiteQuery;

/** Room's RoomSQLiteQuery.acquire under the name its callers use. */
public final class SqlQuery {
    private SqlQuery() {
    }

    public static RoomSQLiteQuery obtain(String query, int argumentCount) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
