package kr.co.norvebex.preview.core.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `ChatRoom`. The property names are NotificationBuilder's; the columns say what they hold. */
@Entity(tableName = "ChatRoom")
data class ChatRoomEntity(
    @PrimaryKey @ColumnInfo(name = "chat_room_id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "thumbnail_image_path") val iconFile: String?,
    /** Favourite order; Long.MAX_VALUE when the room is not a favourite. */
    @ColumnInfo(name = "favorite_order") val timestamp: Long,
    @ColumnInfo(name = "is_alarm_on") val alert: Boolean,
    @ColumnInfo(name = "is_hidden") val muted: Boolean,
    @ColumnInfo(name = "is_deleted") val readonly: Boolean,
    @ColumnInfo(name = "is_group_chat") val notify: Boolean,
    @ColumnInfo(name = "created_time") val updateTimestamp: Long,
)
