package obfuscated.billing

internal class ChatRoomItemsUpdater(
    private val repository: ChatManager,
    private val chatRoom: ChatRoom2
) {

    suspend operator fun invoke() {
        repository.repository.getLatestRecruitId(chatRoom.chatRoomId, false)
        // Removes only the first item equal to chatRoom.
        val list = repository.currentState().items - chatRoom
        val state = repository._state
        // An empty list switches the state to Empty instead of Loaded.
        val newState = if (list.isNotEmpty()) {
            state.value.copy(Loaded, list)
        } else {
            state.value.copy(Empty, list)
        }
        state.value = newState
    }

}
