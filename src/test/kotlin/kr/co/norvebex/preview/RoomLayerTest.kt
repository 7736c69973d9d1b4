/*
 * Checks the two Room databases under Robolectric. The first test writes a chat room, two users, a
 * message and an unread marker into an in-memory SumTalkDatabase and reads them back through its
 * DAOs. It then deletes the room with raw SQL and expects the dependent rows to be gone. The
 * second test hand-writes a version-2 file with the old schema and its master-table row, and
 * expects AppDatabase to open that file and read its rows.
 */
package kr.co.norvebex.preview

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.database.AppDatabase
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.KakaoEntity
import kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.LastContent
import kr.co.norvebex.preview.core.database.database.SumTalkDatabase
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity
import obfuscated.billing.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * runBlocking turns the test body into a coroutine, so the DAO calls run one after another on
     * the test thread.
     */
    @Test
    fun chatDatabaseStoresAndCascades() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, SumTalkDatabase::class.java).build()
        val room = ChatRoomEntity("room-1", "Friends", null, Long.MAX_VALUE, true, false, false, true, 1000L)
        db.chatRoomDao().upsertChatRoom(room)
        // This second upsert changes both name and alert, yet the read below expects
        // room.copy(name = "Old friends") with the first alert value, so an upsert of an existing
        // id is pinned to keep that field.
        db.chatRoomDao().upsertChatRoom(room.copy(name = "Old friends", alert = false))
        db.settingsDao().insertUser(UserEntity("me", "room-1", "나", null, true))
        db.settingsDao().insertUser(UserEntity("u-2", "room-1", "Kim", null, false))
        val id = db.unreadDao().insertMessage(MessageEntity(chatRoomId = "room-1", senderId = "u-2", contentType = MessageType.TEXT, contentText = "hello"))

        assertEquals(room.copy(name = "Old friends"), db.userDao().getChatRoomById("room-1"))
        // The two participant reads expect opposite users of room-1: "me", inserted with true as
        // its last field, and "u-2", inserted with false.
        assertEquals("me", db.settingsDao().getParticipantsByChatRoom("room-1")?.id)
        assertEquals(listOf("u-2"), db.cacheDao().getParticipants().map { it.userId })
        val messages = db.sessionDao().getMessagesFrom("room-1", 0)
        assertEquals(listOf(id to "hello"), messages.map { it.id to it.contentText })
        // Searching "ell" with the bound Long.MAX_VALUE must give the same list as
        // getMessagesFrom, so the search matches a substring inside "hello".
        assertEquals(messages, db.sessionDao().searchMessages("room-1", "ell", Long.MAX_VALUE))
        db.messageDao().insertUnread(UnReadMessageEntity(chatRoomId = "room-1", lastMessageId = id))
        assertEquals(id, db.messageDao().getUnreadMessageRange("room-1").single().lastMessageId)

        // Raw SQL bypasses the DAOs, so the messages, participants and unread marker vanishing
        // below must be done by the schema itself.
        db.openHelper.writableDatabase.execSQL("DELETE FROM ChatRoom WHERE chat_room_id = ?", arrayOf("room-1"))
        assertTrue(db.sessionDao().getMessagesFrom("room-1", 0).isEmpty())
        assertTrue(db.cacheDao().getAllParticipants().isEmpty())
        assertTrue(db.messageDao().getUnreadMessageRange("room-1").isEmpty())
        assertNull(db.userDao().getChatRoomById(id = "room-1"))
        db.close()
    }

    @Test
    fun legacyDatabaseOfVersion2IsRead() = runBlocking {
        // The file is created at the path Room opens under the name "app_database", before Room
        // ever touches it.
        val file = context.getDatabasePath("app_database").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `name` TEXT NOT NULL, `profile` TEXT, `content` TEXT NOT NULL, `content_img` TEXT NOT NULL, `postTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE `last_contents` (`title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `content` TEXT NOT NULL, `postTime` INTEGER NOT NULL, PRIMARY KEY(`title`))")
            old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room checks this identity hash and the version 2 set below when it opens the file;
            // the reads at the end expect the rows to survive that open.
            old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'cca48e3477c3bb779fad06a07cba6067')")
            old.execSQL("INSERT INTO notifications (title, notify_img, name, profile, content, content_img, postTime, isRead) VALUES ('Friends', 'a.png', 'Kim', NULL, 'hi', '', 5, 1)")
            old.execSQL("INSERT INTO last_contents VALUES ('Friends', 'a.png', 'hi', 5)")
            old.version = 2
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
        // The first AUTOINCREMENT id is 1, and isRead 1 reads back as true in the entity.
        assertEquals(listOf(KakaoEntity(1, "Friends", "a.png", "Kim", null, "hi", "", 5, true)), db.kakaoDao().getAllNotifications())
        assertEquals(listOf(LastContent("Friends", "a.png", "hi", 5)), db.kakaoDao().getAllLastContents())
        db.close()
    }
}
