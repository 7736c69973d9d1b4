package obfuscated.billing

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

/** A sender in a room ([isSelf]: the user the app sends as, "나"). */
data class ChatParticipant(
    val id: String,
    val chatRoomId: String,
    val name: String,
    val profileImagePath: String?,
    val isSelf: Boolean,
)

/** The room shown in the chat screen's title bar. */
data class ChatRoomModel(val id: String, val name: String, val thumbnailImagePath: String?, val isGroupChat: Boolean) {
    companion object {
        @JvmField
        val EMPTY = ChatRoomModel("", "", null, false)
    }
}

/** What last happened to the chat room's state; UiStateCollector branch 0 renders each. */
sealed class ChatRoomUiState

object InitialUiState : ChatRoomUiState()

/** The room is shown; [firstUnReadMessageIndex] is the list position to open at, if any is unread. */
open class LoadedUiState(@JvmField val firstUnReadMessageIndex: Int?) : ChatRoomUiState()

class ChatRoomLoaded(val chatRoom: ChatRoomModel, firstUnReadMessageIndex: Int?) : LoadedUiState(firstUnReadMessageIndex)

object ChatLoading : ChatRoomUiState()
object ChatLoadFailed : ChatRoomUiState()
object ChatUnchanged : ChatRoomUiState()
object PreviousPageLoaded : ChatRoomUiState()
object NextPageLoaded : ChatRoomUiState()
object MessagesUpdated : ChatRoomUiState()
object SearchModeEntered : ChatRoomUiState()
object SearchModeExited : ChatRoomUiState()
object SearchStarted : ChatRoomUiState()
object SearchCompleted : ChatRoomUiState()
object SearchMovedToNext : ChatRoomUiState()
object SearchMovedToPrevious : ChatRoomUiState()
object SearchResultNotFound : ChatRoomUiState()

/** Why the list scrolls to a position. */
enum class ScrollMode { SEARCH_RESULT }

object ChatItems {
    @JvmStatic
    fun firstId(items: List<*>): Long? = items.firstNotNullOfOrNull { (it as? Message)?.messageId }

    @JvmStatic
    fun lastId(items: List<*>): Long? = items.lastOrNull { it is Message }?.let { (it as Message).messageId }
}

/** The chat list's diff: messages are the same row when their ids are. */
object ChatItemDiff : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is Message && newItem is Message -> oldItem.messageId == newItem.messageId
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
