/*
 * A suspending function object that un-hides a chat room in `chatRoomSource`. It then publishes a
 * new UI state that holds the repository's current rooms minus that one. The status becomes
 * LoadedStatus if any rooms remain and EmptyStatus if none do. The secondary constructor ignores
 * its continuation.
 */
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ChatRoomItemsUpdater(
    private val repository: ChatManager,
    private val chatRoom: SettingsChatRoom
) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ChatManager, chatRoom: SettingsChatRoom, completion: Continuation<*>?) : this(repository, chatRoom)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        repository.chatRoomSource.setHidden(chatRoom.id, false)
        // List minus removes only the first element equal to `chatRoom`; if no element is equal,
        // the list is unchanged.
        val remainingItems = repository.currentState().chatRooms - chatRoom
        val state = repository.uiState
        val newState = if (remainingItems.isNotEmpty()) {
            state.value.copy(LoadedStatus, remainingItems)
        } else {
            state.value.copy(EmptyStatus, remainingItems)
        }
        state.value = newState
    }

}
