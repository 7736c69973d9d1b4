package obfuscated.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/**
 * The view model of the alarm and hidden-room settings screens: the listed rooms ([uiState]) and
 * the database they come from and are changed in.
 */
class ChatManager(application: Application) : AndroidViewModel(application) {
    /** Where the settings lists read the rooms and write the alarm and hidden-room choices. */
    val chatRoomSource = SettingsRoomSource(
        ((application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).databaseProvider.get()
    )

    val uiState = ChatRoomsState(ChatRoomsUpdate(LoadingStatus, emptyList()))

    fun currentState(): ChatRoomsUpdate = uiState.value

    companion object {
        @JvmStatic
        fun getCurrentState(manager: ChatManager): ChatRoomsUpdate = manager.currentState()
    }
}

/** The settings lists' rooms in SumTalkDatabase's ChatRoom table. */
class SettingsRoomSource(private val database: RoomDatabase) {
    /** The rooms whose alarm is off (the alarm settings list). */
    suspend fun getAll(): List<ChatRoomEntity> =
        database.queryRows("SELECT * FROM ChatRoom WHERE is_alarm_on = 0 AND is_deleted = 0 ORDER BY name") { it.readChatRoom() }

    /** The hidden rooms. */
    suspend fun getHidden(): List<ChatRoomEntity> =
        database.queryRows("SELECT * FROM ChatRoom WHERE is_hidden = 1 AND is_deleted = 0 ORDER BY name") { it.readChatRoom() }

    suspend fun setAlarm(chatRoomId: String, alarmOn: Boolean) =
        exec("UPDATE ChatRoom SET is_alarm_on = ? WHERE chat_room_id = ?", if (alarmOn) 1 else 0, chatRoomId)

    suspend fun setHidden(chatRoomId: String, hidden: Boolean) =
        exec("UPDATE ChatRoom SET is_hidden = ? WHERE chat_room_id = ?", if (hidden) 1 else 0, chatRoomId)

    /** setAlarm, called from a state machine with its own continuation (ChatRoomStateContinuation). */
    fun startSetAlarm(chatRoomId: String, alarmOn: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { setAlarm(chatRoomId, alarmOn) }.startCoroutineUninterceptedOrReturn(continuation)

    /** In a Room transaction, so that Room's observers (the main list) hear of the change. */
    private suspend fun exec(sql: String, vararg args: Any) {
        database.write { database.openHelper.writableDatabase.execSQL(sql, args) }
    }
}

/** A settings list's state: loading, the rooms, or none. */
data class ChatRoomsUpdate(@JvmField val status: UpdateStatus, @JvmField val chatRooms: List<Any?>)

sealed class UpdateStatus

object LoadingStatus : UpdateStatus()

object LoadedStatus : UpdateStatus()

object EmptyStatus : UpdateStatus()

/** A settings list's state holder: read, set or emitted from anywhere; collected as a StateFlow. */
class ChatRoomsState(initial: ChatRoomsUpdate) {
    private val flow = MutableStateFlow(initial)

    var value: ChatRoomsUpdate
        get() = flow.value
        set(value) {
            flow.value = value
        }

    fun emit(value: ChatRoomsUpdate) {
        flow.value = value
    }

    fun asStateFlow(): StateFlow<ChatRoomsUpdate> = flow
}
