/*
 * Builds three Room flows over the ChatRoom table, the newest Message row and one UnReadMessage
 * row, each re-running its query when its table changes. combine joins their latest values through
 * UnreadSummaryLoader, and ChatStateTransform maps the result. The two WrappedFlow layers then
 * wrap it before ChatStateCollector consumes each state for the view model.
 */
package obfuscated.billing

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ChatStateLoader(
    private val chatViewModel: ChatListViewModel
) {

    /**
     * Suspends for as long as collection runs; Room flows don't complete by themselves, so this
     * returns only on cancellation or an error.
     */
    suspend fun load() {
        val repo: Container = chatViewModel.repositoryHolder

        // ROOM FLOW
        val chatRoomDao = repo.chatRepository.chatRoomDao
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM ChatRoom", 0)
        // The false argument runs the query outside a transaction; the table array decides which
        // writes trigger a new emission.
        val roomFlow = CoroutinesRoom.createFlow(
            chatRoomDao.database,
            false,
            arrayOf("ChatRoom"),
            ChatRoomQueryCallable(chatRoomDao, roomQuery, 2)
        )

        // MESSAGE FLOW
        val attachmentDao = repo.chatRepository.attachmentDao
        // Descending message_id with LIMIT 1 yields at most the single highest-id message.
        val messageQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM Message ORDER BY message_id DESC LIMIT 1",
            0
        )
        val messageFlow = CoroutinesRoom.createFlow(
            attachmentDao.database,
            false,
            arrayOf("Message"),
            AttachmentQueryCallable(attachmentDao, messageQuery, 2)
        )

        // UNREAD FLOW
        val unreadMessageDao = repo.chatRepository.unreadMessageDao
        val unreadQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM UnReadMessage LIMIT 1",
            0
        )
        val unreadFlow = CoroutinesRoom.createFlow(
            unreadMessageDao.database,
            false,
            arrayOf("UnReadMessage"),
            UnreadQueryCallable(unreadMessageDao, unreadQuery, 3)
        )

        // Combine the three flows into one state
        val toRoomSummaries =
            UnreadSummaryLoader(
                repo.chatRepository,
                true
            )
        // Emits nothing until all three flows have emitted once, then on every emission from any
        // of them.
        val combinedFlow = combine(
            roomFlow,
            messageFlow,
            unreadFlow,
            toRoomSummaries
        )

        val transformedFlow = TransformFlow(
            combinedFlow,
            ChatStateTransform(chatViewModel),
            0
        )

        val stateNotifyingFlow = WrappedFlow(
            WrappedFlow(transformedFlow, 0),
            1
        )

        // Only the latest state is handled; a newer one cancels the running handler
        stateNotifyingFlow.collectLatest(
            ChatStateCollector(chatViewModel)
        )
    }
}
