package kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the old database's `notifications`: one stored KakaoTalk notification. */
@Entity(tableName = "notifications")
data class KakaoEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "notify_img") val notifyImg: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "profile") val profile: String?,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "content_img") val contentImg: String,
    @ColumnInfo(name = "postTime") val postTime: Long,
    @ColumnInfo(name = "isRead") val isRead: Boolean,
)
