package obfuscated.billing

import android.app.Application
import kotlinx.coroutines.CoroutineScope

class ChatRoomCleanup(
    private val viewModel: ChatListViewModel,
    private val chatRoom: ChatRoomItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val chatDao = viewModel.repository.local.chatDao
            RoomCalls.execute(chatDao.database as SqlDatabase, ChatDaoCallable(chatDao, 4, chatRoom.id))

            val avatars = listOf("chatroom-thumbnails")
            val context: Application = viewModel.application
            val roomId = chatRoom.id

            FileStore.deleteFile(context, avatars, "chatroom-$roomId.png")

            FileStore.deleteDirectory(context, listOf("message-images", "chatroom-$roomId"))

            FileStore.deleteDirectory(context, listOf("user-thumbnails", "chatroom-$roomId"))

            val uiState = viewModel.uiState
            uiState.publish(ChatListUiState.withEvent(uiState.value as ChatListUiState, ChatRoomDeleted(roomId)))
        } catch (e: Exception) {
            Logger.logWithPriority(6, scope, "deleteChatRoom :: chatRoomId=${chatRoom.id}, e=$e")
        }
    }
}
