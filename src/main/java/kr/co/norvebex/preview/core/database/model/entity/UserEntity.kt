package kr.co.norvebex.preview.core.database.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of `User`, a sender in one room (NotificationBuilder calls it PendingMessage and names the
 * parameters; ChatRepository passes them in order and reads [id]). hasBadge is `is_self`: the
 * user the app sends as.
 */
@Entity(
    tableName = "User",
    foreignKeys = [ForeignKey(entity = ChatRoomEntity::class, parentColumns = ["chat_room_id"], childColumns = ["chat_room_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("chat_room_id")],
)
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "chat_room_id") val chatRoomId: String,
    @ColumnInfo(name = "name") val displayName: String,
    @ColumnInfo(name = "profile_image_path") val userIconFile: String?,
    @ColumnInfo(name = "is_self") val hasBadge: Boolean,
) {
    val id: String get() = userId
}
