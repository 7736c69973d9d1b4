/*
 * Checks for the legacy database file and, when it exists, reads every legacy row, closes that
 * database, then writes rooms, users, messages and unread marks into the app's database in one
 * transaction. The completion preference is written only when no exception was thrown, whether or
 * not a legacy file existed. The intro's callback runs on the main dispatcher after the try/catch,
 * whether the migration succeeded, failed or was skipped.
 */
package obfuscated.billing

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.norvebex.preview.common.defaultpack.IntroActivity
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.database.AppDatabase
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity
import kotlin.coroutines.Continuation

/**
 * The one-time carry-over of the old version's database into the chat database: each old title
 * becomes a room, each sender in it a user, each stored notification a message (the unread ones
 * marked unread). Once done, the completion flag is set; either way the intro moves on (message 5).
 */
class MigrationCoroutine(
    private val activity: IntroActivity,
    private val receivedCallback: ResultCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no legacy file there is nothing to carry over, and the flag below is still set.
            if (activity.getDatabasePath(LEGACY_DATABASE).exists()) {
                migrate()
            }
            activity.getSharedPreferences("kr.co.norvebex.preview.temporary.preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("key_old_version_handling_completed", true).apply()
        } catch (e: Exception) {
            // The failure is only logged, and the completion flag stays unset.
            Log.e("Renewal121", "old data not carried over", e)
        }
        withContext(Dispatchers.Main) { receivedCallback.invoke() }
    }

    private suspend fun migrate() {
        // Both legacy lists are read in full before the legacy database is closed, so the writes
        // below never touch it.
        val legacy = Room.databaseBuilder(activity, AppDatabase::class.java, LEGACY_DATABASE).build()
        val notifications = legacy.kakaoDao().getAllNotifications()
        val lastContents = legacy.kakaoDao().getAllLastContents()
        legacy.close()
        // Requires the application to implement ComponentManagerOwner and its component to be
        // SingletonComponentImpl; otherwise the cast throws and the catch above handles it.
        val component = (activity.application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl
        val db = component.databaseProvider.get()
        val byTitle = notifications.groupBy { it.title }
        db.withTransaction {
            // Titles are the notification titles first, then any that appear only in the last
            // contents; distinct drops repeats.
            for (title in (byTitle.keys + lastContents.map { it.title }).distinct()) {
                val rows = byTitle[title].orEmpty()
                val last = lastContents.firstOrNull { it.title == title }
                // Prefers the last content's image, then the latest notification row's; an empty
                // result is stored as null.
                val icon = (last?.notifyImg ?: rows.lastOrNull()?.notifyImg).orEmpty()
                // Long.MAX_VALUE marks the room as not a favourite. MessageEntityMapper copies
                // timestamp to favoriteOrder, and ChatRoom.isFavorite needs a value below MAX.
                // notify is true when senders A, B, A give two distinct names. The last!! cannot
                // fail: a title with no rows came from lastContents.
                db.chatRoomDao().upsertChatRoom(
                    ChatRoomEntity(
                        id = title,
                        name = title,
                        iconFile = icon.ifEmpty { null },
                        timestamp = Long.MAX_VALUE,
                        alert = true,
                        muted = false,
                        readonly = false,
                        notify = rows.map { it.name }.distinct().size > 1,
                        updateTimestamp = rows.firstOrNull()?.postTime ?: last!!.postTime
                    )
                )
                // One user per distinct sender name, with the profile of that name's first row.
                for (sender in rows.distinctBy { it.name }) {
                    db.settingsDao().insertUser(UserEntity("$title:${sender.name}", title, sender.name, sender.profile?.ifEmpty { null }, false))
                }
                for (row in rows) {
                    val image = row.contentImg.ifEmpty { null }
                    // The returned id links the unread mark below to this message.
                    val messageId = db.unreadDao().insertMessage(
                        MessageEntity(
                            chatRoomId = title,
                            senderId = "$title:${row.name}",
                            contentType = if (image != null) MessageType.IMAGE_SINGLE else MessageType.TEXT,
                            contentText = row.content,
                            imageFile = image,
                            timestamp = row.postTime
                        )
                    )
                    if (!row.isRead) {
                        db.messageDao().insertUnread(UnReadMessageEntity(chatRoomId = title, lastMessageId = messageId))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Names the file both for the exists check and for Room's builder.
         */
        const val LEGACY_DATABASE = "app_database"
    }
}
