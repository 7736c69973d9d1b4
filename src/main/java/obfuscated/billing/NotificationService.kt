package obfuscated.billing

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/** The ChatRoom DAO (SumTalkDatabase.chatRoomDao()). NotificationBuilder runs its transaction on [channel], the database. */
class NotificationService(@JvmField val channel: RoomDatabase) {
    private val insertionAdapterOfChatRoom = object : EntityInsertionAdapter<ChatRoomEntity>(channel) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `ChatRoom` (`chat_room_id`,`name`,`thumbnail_image_path`,`favorite_order`,`is_alarm_on`,`is_hidden`,`is_deleted`,`is_group_chat`,`created_time`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChatRoomEntity) {
            listOf(entity.id, entity.name, entity.iconFile, entity.timestamp, entity.alert, entity.muted, entity.readonly, entity.notify, entity.updateTimestamp)
                .forEachIndexed { i, value -> statement.bind(i + 1, value) }
        }
    }

    private val preparedStmtOfUpdateChatRoom = object : SharedSQLiteStatement(channel) {
        override fun createQuery() =
            "UPDATE `ChatRoom` SET `name` = ?, `thumbnail_image_path` = COALESCE(?, `thumbnail_image_path`), `is_group_chat` = ? WHERE `chat_room_id` = ?"
    }

    /**
     * Stores a room from a notification. A new room is inserted as given; a stored one takes the
     * new name, picture (when there is one) and group flag and keeps its favourite, alarm, hidden,
     * deleted and created values. (No REPLACE: that would delete the room's users and messages.)
     */
    suspend fun upsertChatRoom(chatRoom: ChatRoomEntity) = channel.write {
        insertionAdapterOfChatRoom.insert(chatRoom)
        val statement = preparedStmtOfUpdateChatRoom.acquire()
        try {
            listOf(chatRoom.name, chatRoom.iconFile, chatRoom.notify, chatRoom.id)
                .forEachIndexed { i, value -> statement.bind(i + 1, value) }
            statement.executeUpdateDelete()
        } finally {
            preparedStmtOfUpdateChatRoom.release(statement)
        }
    }

    suspend fun getAll(): List<ChatRoomEntity> = channel.queryRows("SELECT * FROM ChatRoom") { it.readChatRoom() }
}
