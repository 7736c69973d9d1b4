package kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the old database's `last_contents`: the latest content per title (room). */
@Entity(tableName = "last_contents")
data class LastContent(
    @PrimaryKey @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "notify_img") val notifyImg: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "postTime") val postTime: Long,
)
