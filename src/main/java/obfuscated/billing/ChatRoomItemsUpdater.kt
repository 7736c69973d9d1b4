package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ChatRoomItemsUpdater(
    private val repository: ChatManager,
    private val chatRoom: ChatRoom2
) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ChatManager, chatRoom: ChatRoom2, completion: Continuation<*>?) : this(repository, chatRoom)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        repository.repository.getLatestRecruitId(chatRoom.chatRoomId, false)
        // Removes only the first item equal to chatRoom.
        val remainingItems = repository.currentState().items - chatRoom
        val state = repository._state
        // An empty list switches the state to Empty instead of Loaded.
        val newState = if (remainingItems.isNotEmpty()) {
            state.value.copy(Loaded, remainingItems)
        } else {
            state.value.copy(Empty, remainingItems)
        }
        state.value = newState
    }

}
