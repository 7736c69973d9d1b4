package obfuscated.billing

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's view model: the room list (ChatStateLoader keeps [uiState] up to date with the
 * database) and the long-press sheet's actions, each of which writes the database and reports
 * itself as the state's event.
 */
class ChatListViewModel(application: Application) : AndroidViewModel(application) {
    val repositoryHolder: Container = Container(
        ((application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).chatRepository()
    )

    /** The sources ChatRoomCleanup deletes from. */
    val repository = RoomSources(LocalRooms(repositoryHolder.chatRepository.chatRoomDao))

    val uiState = UiStateFlow(ChatListUiState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ChatStateLoader(this@ChatListViewModel).load()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                uiState.value = uiState.value.copy(state = ChatRoomsError(e.message ?: e.toString()))
            }
        }
    }

    private val db: RoomDatabase get() = repositoryHolder.chatRepository.chatRoomDao.database

    /** Favourite on: it goes last among the favourites; off: Long.MAX_VALUE. */
    fun updateFavorite(chatRoom: ChatRoom) = launchWrite {
        if (chatRoom.isFavorite) {
            exec("UPDATE ChatRoom SET favorite_order = ? WHERE chat_room_id = ?", Long.MAX_VALUE, chatRoom.id)
            publish(FavoriteRemoved(chatRoom.id))
        } else {
            val next = CoroutinesRoom.execute(db, false, Callable {
                db.query("SELECT MAX(favorite_order) FROM ChatRoom WHERE favorite_order < ${Long.MAX_VALUE}", null).use {
                    if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) + 1 else 0L
                }
            })
            exec("UPDATE ChatRoom SET favorite_order = ? WHERE chat_room_id = ?", next, chatRoom.id)
            publish(FavoriteAdded(chatRoom.id))
        }
    }

    fun updateAlarm(chatRoom: ChatRoom) = launchWrite {
        exec("UPDATE ChatRoom SET is_alarm_on = ? WHERE chat_room_id = ?", if (chatRoom.alarmEnabled) 0 else 1, chatRoom.id)
        publish(if (chatRoom.alarmEnabled) NotificationsDisabled(chatRoom.id) else NotificationsEnabled(chatRoom.id))
    }

    fun hideChatRoom(chatRoom: ChatRoom) = launchWrite {
        exec("UPDATE ChatRoom SET is_hidden = 1 WHERE chat_room_id = ?", chatRoom.id)
        publish(ChatRoomHidden(chatRoom.id))
    }

    /** Deletes the room's rows and files (ChatRoomCleanup), which reports ChatRoomDeleted. */
    fun deleteChatRoom(chatRoom: ChatRoom) = viewModelScope.launch(Dispatchers.IO) {
        val scope = object : CoroutineScope by this {}
        ChatRoomCleanup(this@ChatListViewModel, chatRoom).invoke(scope)
    }

    private fun launchWrite(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) { block() }

    private suspend fun exec(sql: String, vararg args: Any) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) } })
    }

    private fun publish(event: MainState) {
        uiState.publish(ChatListUiState.withEvent(uiState.value, event))
    }
}

/** What the main screen's loader reads from the view model: the app's ChatRepository. */
class Container(@JvmField val chatRepository: ChatRepository)

class RoomSources(@JvmField val local: LocalRooms)

class LocalRooms(@JvmField val chatDao: ChatRoomDao)

fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}

fun <T> UiStateFlow<T>.publish(value: T) {
    this.value = value
}

/**
 * The main screen's state as a flow that keeps every change, so that an event (FavoriteAdded …)
 * is not overwritten by the list that follows it before the screen has seen it; [value] is the latest.
 */
class UiStateFlow<T>(initial: T) : kotlinx.coroutines.flow.Flow<T> {
    private val flow = kotlinx.coroutines.flow.MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 64).apply { tryEmit(initial) }

    var value: T
        get() = flow.replayCache.last()
        set(value) {
            flow.tryEmit(value)
        }

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        flow.collect(collector)
    }
}

/**
 * A room's rows by kind. 4: deletes the room with its messages, users and unread marks (in one
 * transaction, through CoroutinesRoom.execute).
 */
class ChatDaoCallable(private val dao: ChatRoomDao, private val kind: Int, private val chatRoomId: String) : Callable<Unit> {
    override fun call() {
        if (kind == 4) {
            dao.database.runInTransaction {
                val db = dao.database.openHelper.writableDatabase
                for (table in listOf("Message", "User", "UnReadMessage", "ChatRoom")) {
                    db.execSQL("DELETE FROM $table WHERE chat_room_id = ?", arrayOf(chatRoomId))
                }
            }
        }
    }
}

/** Files the app saved under its files folder (NotificationBuilder's icons and pictures). */
object FileStore {
    @JvmStatic
    fun deleteFile(context: Context, folders: List<String>, fileName: String) {
        File(File(context.filesDir, folders.joinToString(File.separator)), fileName).delete()
    }

    @JvmStatic
    fun deleteDirectory(context: Context, folders: List<String>) {
        File(context.filesDir, folders.joinToString(File.separator)).deleteRecursively()
    }
}

/**
 * The rooms with their latest messages → the main screen's state: favourites first (in their
 * order), then the most recent message first; empty when there is no room.
 */
class ChatStateTransform(private val viewModel: ChatListViewModel) : suspend (List<Any?>) -> ChatListUiState {
    override suspend fun invoke(rows: List<Any?>): ChatListUiState {
        val rooms = rows.map { it as ChatRoom }
            .sortedWith(compareBy<ChatRoom> { it.favoriteOrder }.thenByDescending { it.lastMessageTime })
        return viewModel.uiState.value.copy(state = if (rooms.isEmpty()) ChatRoomsEmpty else ChatRoomsLoaded, items = rooms)
    }
}

/** Each new state of the list becomes the view model's state. */
class ChatStateCollector(private val viewModel: ChatListViewModel) : suspend (ChatListUiState) -> Unit {
    override suspend fun invoke(state: ChatListUiState) {
        viewModel.uiState.value = state
    }
}
