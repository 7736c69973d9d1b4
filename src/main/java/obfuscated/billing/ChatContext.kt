package obfuscated.billing

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

/**
 * The chat room screen's view model: one room's messages (a page at a time, older pages on demand),
 * its search, sending and the messages captured while the room is open. [chatData] is the model
 * state; every change is published as a ChatUiData (the list built with date lines and senders) to
 * [uiStateHolder] and [hasPendingState], which UiStateCollector branch 0 renders.
 */
class ChatContext(application: Application) : AndroidViewModel(application) {
    val repository: ChatRepository =
        ((application as ComponentManagerOwner).generatedComponent() as SingletonComponentImpl).chatRepository()
    val messaging = ChatMessaging(repository)
    val messageBuffer = MessageBuffer()
    val messageProcessor = MessageProcessor(this)

    private var chatRoomId: String? = null
    private var data = ChatData()
    private var participants: Map<String, ChatParticipant> = emptyMap()
    private var lastMessageId = 0L
    private var loadJob: Job? = null
    private var loadingMore = false

    /** No older message is left to load. */
    var isPagingEnded = false
        private set

    private val state = MutableStateFlow(ChatScreenState(ChatUiData.EMPTY, null))
    val uiStateHolder = ChatUiStateHolder(state)
    val hasPendingState: Flow<ChatUiData> = state.map { it.data }

    fun chatData(): ChatData = data

    /** The room being sent to (ChatRoomLoadContinuation's account). */
    fun session() = ChatSession(ChatAccount(chatRoomId.orEmpty()))

    fun setChatData(value: ChatData) {
        val previous = data
        data = value
        // The latest message read again when the flow starts is no news.
        if (value.state === MessagesUpdated && previous.state !== MessagesUpdated && value.copy(state = previous.state) == previous) return
        val items = Item.build(value.messages.map { message -> participants[message.user.id]?.let { message.copy(user = it) } ?: message })
        val newest = items.lastOrNull { it is Message } as Message?
        val newMessage = when {
            value.state !== MessagesUpdated -> null
            newest != null && newest.messageId > lastMessageId && !newest.user.isSelf -> newest
            else -> state.value.newMessage
        }
        newest?.let { lastMessageId = maxOf(lastMessageId, it.messageId) }
        val firstUnread = (value.state as? ChatRoomLoaded)?.let { loaded ->
            value.firstUnreadMessageId?.let { id -> items.indexOfFirst { it is Message && it.messageId == id }.takeIf { it >= 0 } }
                ?.let { ChatRoomLoaded(loaded.chatRoom, it) }
        }
        state.value = ChatScreenState(
            ChatUiData(firstUnread ?: value.state, value.isSearchMode, value.searchQuery, value.searchedMessageIds, value.searchIndex, value.chatRoom, items, null),
            newMessage,
        )
    }

    /** Opens the room: a page of messages up to the first unread one, and every unread one after it. */
    fun loadChatRoom(chatRoomId: String?) {
        loadJob = viewModelScope.launch {
            if (chatRoomId.isNullOrEmpty()) {
                setChatData(data.copy(state = ChatLoadFailed))
                return@launch
            }
            this@ChatContext.chatRoomId = chatRoomId
            setChatData(data.copy(state = ChatLoading))
            try {
                val loaded = withContext(Dispatchers.IO) {
                    val room = repository.getChatRoomEntity(chatRoomId) ?: return@withContext null
                    participants = repository.getParticipants(chatRoomId).associateBy { it.id }
                    val unread = repository.getUnreadMessages(chatRoomId)
                    val page = repository.getMessagesBefore(chatRoomId, PAGE_SIZE, unread.firstOrNull()?.messageId ?: Long.MAX_VALUE)
                    repository.markRead(chatRoomId)
                    Triple(room, page, unread)
                }
                if (loaded == null) {
                    setChatData(data.copy(state = ChatLoadFailed))
                    return@launch
                }
                val (room, page, unread) = loaded
                isPagingEnded = page.size < PAGE_SIZE
                messageBuffer.clear()
                (page + unread).forEach { messageBuffer.push(it) }
                setChatData(
                    ChatData(
                        state = ChatRoomLoaded(EntityMappers.toChatRoomModel(room), null),
                        chatRoom = EntityMappers.toChatRoomModel(room),
                        messages = messageBuffer.items.toList(),
                        firstUnreadMessageId = unread.firstOrNull()?.messageId,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                setChatData(data.copy(state = ChatLoadFailed))
            }
        }
    }

    /** Follows the room's latest message once the room is loaded (each one is added, or marked while searching). */
    fun fetchChatRoomLatestMessage(chatRoomId: String?) {
        if (chatRoomId.isNullOrEmpty()) return
        viewModelScope.launch {
            loadJob?.join()
            if (data.state !== ChatLoadFailed) LatestMessageFetcher(this, this@ChatContext, chatRoomId)()
        }
    }

    /** The next older page, unless one is loading or none is left. */
    fun loadMoreMessages() {
        if (loadingMore || isPagingEnded || chatRoomId == null) return
        loadingMore = true
        viewModelScope.launch {
            try {
                loadOlderPage()
                setChatData(data.copy(state = PreviousPageLoaded, messages = messageBuffer.items.toList()))
            } finally {
                loadingMore = false
            }
        }
    }

    private suspend fun loadOlderPage() {
        val roomId = chatRoomId ?: return
        val oldest = messageBuffer.items.firstOrNull()?.messageId ?: Long.MAX_VALUE
        val page = withContext(Dispatchers.IO) { repository.getMessagesBefore(roomId, PAGE_SIZE, oldest) }
        if (page.size < PAGE_SIZE) isPagingEnded = true
        page.forEach { messageBuffer.push(highlight(it, data.searchQuery.takeIf { data.isSearchMode })) }
    }

    fun enterSearchMode() {
        setChatData(data.copy(state = SearchModeEntered, isSearchMode = true, searchQuery = "", searchedMessageIds = emptyList(), searchIndex = null))
    }

    fun exitSearchMode() {
        messageBuffer.items.toList().forEach { messageBuffer.push(it.copy(highlightedText = null)) }
        setChatData(
            data.copy(
                state = SearchModeExited, isSearchMode = false, searchQuery = "", searchedMessageIds = emptyList(), searchIndex = null,
                messages = messageBuffer.items.toList(),
            )
        )
    }

    /** Finds the room's messages containing [query] (newest first); the newest hit is the current one. */
    fun searchMessages(query: String) {
        val roomId = chatRoomId ?: return
        val word = query.trim()
        if (word.isEmpty() || !data.isSearchMode) return
        viewModelScope.launch {
            setChatData(data.copy(state = SearchStarted, searchQuery = word))
            val hits = withContext(Dispatchers.IO) { repository.searchMessages(roomId, word, Long.MAX_VALUE) }.map { it.messageId }
            messageBuffer.items.toList().forEach { messageBuffer.push(highlight(it, word)) }
            if (hits.isEmpty()) {
                setChatData(data.copy(state = SearchResultNotFound, searchedMessageIds = emptyList(), searchIndex = null, messages = messageBuffer.items.toList()))
                return@launch
            }
            loadUntil(hits.first())
            setChatData(data.copy(state = SearchCompleted, searchedMessageIds = hits, searchIndex = 0, messages = messageBuffer.items.toList()))
        }
    }

    /** The next (older) hit. */
    fun moveToNextSearchResult() = moveSearch(+1, SearchMovedToNext)

    /** The previous (newer) hit. */
    fun moveToPreviousSearchResult() = moveSearch(-1, SearchMovedToPrevious)

    private fun moveSearch(step: Int, moved: ChatRoomUiState) {
        val current = data
        val index = current.searchIndex ?: return
        val target = index + step
        if (target !in current.searchedMessageIds.indices) {
            setChatData(current.copy(state = SearchResultNotFound))
            return
        }
        viewModelScope.launch {
            // A hit older than the loaded pages: its pages are loaded and the list is shown anew.
            val loadedMore = loadUntil(current.searchedMessageIds[target])
            setChatData(data.copy(state = if (loadedMore) SearchCompleted else moved, searchIndex = target, messages = messageBuffer.items.toList()))
        }
    }

    private suspend fun loadUntil(messageId: Long): Boolean {
        var loaded = false
        while (messageBuffer.items.none { it.messageId == messageId } && !isPagingEnded) {
            loadOlderPage()
            loaded = true
        }
        return loaded
    }

    /** After a captured message: the room stays read, and a sender not known yet is looked up. */
    internal fun onNewMessage(chatId: String) {
        viewModelScope.launch {
            val unknown = data.messages.any { it.user.id !in participants }
            withContext(Dispatchers.IO) {
                repository.markRead(chatId)
                if (unknown) participants = repository.getParticipants(chatId).associateBy { it.id }
            }
            if (unknown) setChatData(data)
        }
    }

    companion object {
        const val PAGE_SIZE = 30

        /** [message] with every [query] in its text marked (as MessageHighlightCollector marks a new one). */
        fun highlight(message: Message, query: String?): Message {
            val text = message.text
            if (query.isNullOrEmpty() || text.isNullOrBlank()) return message.copy(highlightedText = null)
            val spannable = SpannableString(text)
            var start = text.indexOf(query, 0, true)
            if (start < 0) return message.copy(highlightedText = null)
            while (start >= 0) {
                val end = start + query.length
                spannable.setSpan(BackgroundColorSpan(Color.BLACK), start, end, 0)
                spannable.setSpan(ForegroundColorSpan(Color.WHITE), start, end, 0)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                start = text.indexOf(query, end, true)
            }
            return message.copy(highlightedText = spannable)
        }
    }
}

/** The chat room's model state: what happened last, the search, the room and its loaded messages (oldest first). */
data class ChatData(
    val state: ChatRoomUiState = InitialUiState,
    val isSearchMode: Boolean = false,
    val searchQuery: String = "",
    val searchedMessageIds: List<Long> = emptyList(),
    val searchIndex: Int? = null,
    val chatRoom: ChatRoomModel = ChatRoomModel.EMPTY,
    val messages: List<Message> = emptyList(),
    val firstUnreadMessageId: Long? = null,
)

/** What the chat screen shows: the rendered state and the message that the wide scroll button previews. */
data class ChatScreenState(val data: ChatUiData, val newMessage: Message?) {
    val isSearchMode: Boolean get() = data.isSearchMode
    val isLoading: Boolean get() = data.state is ChatLoading
    @Suppress("UNCHECKED_CAST")
    val items: List<Item> get() = data.items as List<Item>
}

class ChatUiStateHolder(val uiState: StateFlow<ChatScreenState>)

/** The loaded messages of a room, one per id, oldest first. */
class MessageBuffer {
    private val messages = sortedMapOf<Long, Message>()

    val items: Collection<Message> get() = messages.values

    fun push(message: Message) {
        messages[message.messageId] = message
    }

    fun clear() = messages.clear()
}

/** Runs what follows a captured message. */
class MessageProcessor(private val viewModel: ChatContext) {
    fun process(chatId: String) = viewModel.onNewMessage(chatId)
}

class ChatAccount(val id: String)

class ChatSession(val account: ChatAccount)

/** Sending, as ChatRoomLoadContinuation calls it: [client] takes the room id, the text and the caller's continuation. */
class ChatMessaging(repository: ChatRepository) {
    val client = SendClient(repository)

    class SendClient(private val repository: ChatRepository) {
        fun sendMessage(chatRoomId: String, text: String, continuation: Continuation<Any?>): Any? =
            suspend { repository.sendMessage(chatRoomId, text) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
