/*
 * Records which messages of a room are unread, one row per message, tied by foreign keys to both
 * the room and the message.
 */
package kr.co.norvebex.preview.core.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A row of `UnReadMessage`: one unread message ([lastMessageId] is its `message_id`) of a room. */
@Entity(
    tableName = "UnReadMessage",
    foreignKeys = [
        ForeignKey(entity = ChatRoomEntity::class, parentColumns = ["chat_room_id"], childColumns = ["chat_room_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MessageEntity::class, parentColumns = ["message_id"], childColumns = ["message_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("chat_room_id"), Index("message_id")],
)
/**
 * Deleting the room or the message deletes its rows here by cascade. Both foreign-key columns are
 * indexed, so those cascades and lookups by room need not scan the table.
 */
data class UnReadMessageEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "chat_room_id") val chatRoomId: String,
    @ColumnInfo(name = "message_id") val lastMessageId: Long,
)
