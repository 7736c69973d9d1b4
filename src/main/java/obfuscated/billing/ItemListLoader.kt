/*
 * Reads all chat rooms from the repository's source, maps each one to a list item, and publishes a
 * single ChatRoomsUpdate into the repository's uiState. The update is loaded with the items, or
 * empty with an empty list when no items remain. Because the class is a suspend function of
 * CoroutineScope, it can be launched directly; invoke ignores the scope.
 */
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ItemListLoader(val repository: ChatManager) : suspend (CoroutineScope) -> Unit {
    constructor(repository: ChatManager, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val chatRooms = repository.chatRoomSource.getAll()
        val items = ArrayList<Any?>(IterableSizes.sizeOrDefault(chatRooms))
        for (chatRoom in chatRooms) {
            items.add(ChatRoomMapper.toItem(chatRoom))
        }
        val result = ListUtils.toResultList(items)
        val newState: ChatRoomsUpdate
        // The check uses the list that ListUtils.toResultList returns, so a source with no rooms
        // ends with EmptyStatus.
        if (result.isNotEmpty()) {
            val current = ChatManager.getCurrentState(repository)
            val state = LoadedStatus
            newState = ChatRoomsUpdate(state, result)
        } else {
            val current = ChatManager.getCurrentState(repository)
            val state = EmptyStatus
            val noItems = emptyList<Any?>()
            newState = ChatRoomsUpdate(state, noItems)
        }
        // Each call replaces the whole uiState value, so items from an earlier load are not merged
        // in.
        repository.uiState.value = newState
    }
}
