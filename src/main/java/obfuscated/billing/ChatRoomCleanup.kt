package obfuscated.billing

import android.app.Application
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import android.util.Log
import kotlinx.coroutines.CoroutineScope

class ChatRoomCleanup(
    private val viewModel: ChatListViewModel,
    private val chatRoom: ChatRoom
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val chatDao = viewModel.repository.local.chatDao
            CoroutinesRoom.execute(chatDao.database as RoomDatabase, true, ChatDaoCallable(chatDao, 4, chatRoom.id))

            val thumbnailFolders = listOf("chatroom-thumbnails")
            val context: Application = viewModel.getApplication()
            val roomId = chatRoom.id

            FileStore.deleteFile(context, thumbnailFolders, "chatroom-$roomId.png")

            FileStore.deleteDirectory(context, listOf("message-images", "chatroom-$roomId"))

            FileStore.deleteDirectory(context, listOf("user-thumbnails", "chatroom-$roomId"))

            val uiState = viewModel.uiState
            uiState.publish(ChatListUiState.withEvent(uiState.value as ChatListUiState, ChatRoomDeleted(roomId)))
        } catch (e: Exception) {
            Logger.logWithPriority(Log.ERROR, scope, "deleteChatRoom :: chatRoomId=${chatRoom.id}, e=$e")
        }
    }
}
