/*
 * Stores messages in the Message table and reads a room's messages of one content type through
 * RoomDatabase. The insert adapter compiles its statement once and binds nine values in column
 * order; reads run a query through queryRows, mapping each row with readMessage.
 */
package obfuscated.billing

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity

/** Message writes and image reads (SumTalkDatabase.unreadDao()). [kind] is always 0, the only kind. */
class AttachmentDao(@JvmField val database: RoomDatabase, private val kind: Int) {
    private val insertionAdapterOfMessage = object : EntityInsertionAdapter<MessageEntity>(database) {
        // nullif(?, 0) makes an id of 0 bind as NULL, and insertAndReturnId then reports the row
        // id SQLite assigned; an id of 5 is kept, and ABORT fails the insert if 5 already exists.
        override fun createQuery() =
            "INSERT OR ABORT INTO `Message` (`message_id`,`chat_room_id`,`user_id`,`content_type`,`content_text`,`content_image_path`,`content_image_width`,`content_image_height`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
            // Placeholders start at 1, hence i + 1: entity.id binds to 1 and timestamp to 9.
            listOf(entity.id, entity.chatRoomId, entity.senderId, entity.contentType, entity.contentText, entity.imageFile, entity.imageWidth, entity.imageHeight, entity.timestamp)
                .forEachIndexed { i, value -> statement.bind(i + 1, value) }
        }
    }

    /** Inserts the message and returns its message_id. */
    suspend fun insertMessage(message: MessageEntity): Long = database.write { insertionAdapterOfMessage.insertAndReturnId(message) }

    /** The room's messages of [type], oldest first. */
    suspend fun getImagesForRoom(chatRoomId: String, type: MessageType): List<MessageEntity> = database.queryRows(
        "SELECT * FROM Message WHERE chat_room_id = ? AND content_type = ? ORDER BY message_id ASC",
        chatRoomId, type
    ) { it.readMessage() }
}
