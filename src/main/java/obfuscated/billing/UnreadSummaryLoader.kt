package obfuscated.billing

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class UnreadSummaryLoader(
    private val repository: ChatRepository,
    private val includeHidden: Boolean
) : suspend (List<*>, Any?, Any?) -> List<Any?> {
    override suspend fun invoke(items: List<*>, state: Any?, extra: Any?): List<Any?> {
        val unreadRooms = run {
            val unreadDao = repository.unreadMessageDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT chat_room_id, COUNT(*) as count FROM UnReadMessage GROUP BY chat_room_id",
                0
            )
            CoroutinesRoom.execute(
                unreadDao.database as RoomDatabase,
                false,
                CancellationSignal(),
                UnreadQueryCallable(unreadDao, query, 2)
            ) as List<*>
        }
        val latestMessages = run {
            val messageDao = repository.messageDao
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM Message \n        WHERE (chat_room_id, message_id) IN (\n            SELECT chat_room_id, MAX(message_id)\n            FROM Message\n            GROUP BY chat_room_id\n        )\n    ",
                0
            )
            CoroutinesRoom.execute(
                messageDao.database as RoomDatabase,
                true,
                CancellationSignal(),
                MessageQueryCallable(messageDao, query, 1)
            )
        }

        return (latestMessages as Iterable<Any?>).asSequence()
            .filterNot(VisibilityFilter(includeHidden))
            .map(MessageEntityMapper.INSTANCE)
            .map(UnreadCountAttacher(unreadRooms, 4))
            .toList()
    }
}
