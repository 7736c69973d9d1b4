package kr.co.norvebex.preview.core.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import obfuscated.billing.MessageType

/** A row of `Message`; [id] 0 lets SQLite number a new message. */
@Entity(
    tableName = "Message",
    foreignKeys = [
        ForeignKey(entity = ChatRoomEntity::class, parentColumns = ["chat_room_id"], childColumns = ["chat_room_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = UserEntity::class, parentColumns = ["user_id"], childColumns = ["user_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("message_id"), Index("chat_room_id"), Index("user_id")],
)
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "message_id") val id: Long = 0,
    @ColumnInfo(name = "chat_room_id") val chatRoomId: String,
    @ColumnInfo(name = "user_id") val senderId: String,
    @ColumnInfo(name = "content_type") val contentType: MessageType,
    @ColumnInfo(name = "content_text") val contentText: String?,
    @ColumnInfo(name = "content_image_path") val imageFile: String? = null,
    @ColumnInfo(name = "content_image_width") val imageWidth: Int? = null,
    @ColumnInfo(name = "content_image_height") val imageHeight: Int? = null,
    @ColumnInfo(name = "timestamp") val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * NotificationBuilder's form (as MessageNotification). Its String id only names the image
     * file; the row gets its number from SQLite and the time of now.
     */
    constructor(
        id: String,
        chatRoomId: String,
        userId: String,
        text: String?,
        contentType: MessageType,
        imageFile: String?,
        imageWidth: Int?,
        imageHeight: Int?,
    ) : this(0, chatRoomId, userId, contentType, text, imageFile, imageWidth, imageHeight)
}
