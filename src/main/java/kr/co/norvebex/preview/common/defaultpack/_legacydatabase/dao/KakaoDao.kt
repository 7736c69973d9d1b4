/*
 * Reads every row of the old database's two tables into entity objects, one query per table. For
 * each cursor row it reads the columns by name, so the mapping does not depend on column order in
 * the table.
 */
package kr.co.norvebex.preview.common.defaultpack._legacydatabase.dao

import androidx.room.RoomDatabase
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.KakaoEntity
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.LastContent
import obfuscated.billing.column
import obfuscated.billing.queryRows
import obfuscated.billing.stringOrNull

/** The old database's DAO (AppDatabase.kakaoDao()): reads all rows, for the one-time migration. */
class KakaoDao(private val database: RoomDatabase) {
    /**
     * Rows come back by ascending id. isRead is stored as an integer, and any non-zero value
     * becomes true: 1 gives true and 0 gives false. profile is the one column read through
     * stringOrNull, matching its nullable type.
     */
    suspend fun getAllNotifications(): List<KakaoEntity> = database.queryRows("SELECT * FROM notifications ORDER BY id ASC") {
        KakaoEntity(
            id = it.getLong(it.column("id")),
            title = it.getString(it.column("title")),
            notifyImg = it.getString(it.column("notify_img")),
            name = it.getString(it.column("name")),
            profile = it.stringOrNull("profile"),
            content = it.getString(it.column("content")),
            contentImg = it.getString(it.column("content_img")),
            postTime = it.getLong(it.column("postTime")),
            isRead = it.getInt(it.column("isRead")) != 0,
        )
    }

    /**
     * The query has no ORDER BY, so the order of this list is not fixed by the query.
     */
    suspend fun getAllLastContents(): List<LastContent> = database.queryRows("SELECT * FROM last_contents") {
        LastContent(
            title = it.getString(it.column("title")),
            notifyImg = it.getString(it.column("notify_img")),
            content = it.getString(it.column("content")),
            postTime = it.getLong(it.column("postTime")),
        )
    }
}
