package obfuscated.billing

/**
 * What the main screen shows: [state] says what just happened, [items] are the list's rows. The
 * per-room states carry the room's id as `chatRoom`.
 */
data class ChatListUiState(
    val state: MainState = ChatRoomsLoading,
    val items: List<MainItem> = emptyList(),
) {
    companion object {
        /** The same list with [event] as what just happened. */
        @JvmStatic
        fun withEvent(state: ChatListUiState, event: MainState): ChatListUiState = state.copy(state = event)
    }
}

sealed class MainState
data object ChatRoomsLoading : MainState()
data object ChatRoomsLoaded : MainState()
data object ChatRoomsEmpty : MainState()
data class ChatRoomsError(val message: String) : MainState()
data class FavoriteAdded(val chatRoom: String) : MainState()
data class FavoriteRemoved(val chatRoom: String) : MainState()
data class NotificationsEnabled(val chatRoom: String) : MainState()
data class NotificationsDisabled(val chatRoom: String) : MainState()
data class ChatRoomHidden(val chatRoom: String) : MainState()
data class ChatRoomDeleted(val chatRoom: String) : MainState()
