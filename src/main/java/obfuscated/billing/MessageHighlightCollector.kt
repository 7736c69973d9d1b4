/*
 * Takes chat messages from a flow, adds each one to the chat context's message buffer, and
 * publishes a new chat-data copy with state MessagesUpdated and a snapshot of the buffer. It then
 * asks the message processor to process this chatId. Outside search mode the message is stored as
 * it is. In search mode, a message whose text contains the current query is stored with
 * highlighted text, its id is put at the front of the searched ids and the search index goes up by
 * one; any other message is stored unchanged.
 */
package obfuscated.billing

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

class MessageHighlightCollector(
    val scope: CoroutineScope,
    val chatContext: ChatContext,
    val chatId: String
) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        Logger.info("newMessageItem: ${value}", scope)
        val isSearchMode = chatContext.chatData().isSearchMode
        val state = MessagesUpdated
        if (!isSearchMode) {
            // toList copies the buffer items, so the published chat data holds a snapshot rather
            // than the live buffer contents.
            chatContext.messageBuffer.let {
                it.push(value)
                chatContext.setChatData(
                    chatContext.chatData().copy(
                        state = state,
                        messages = it.items.toList()
                    )
                )
            }
        } else {
            val searchQuery = chatContext.chatData().searchQuery
            value.text?.let { text ->
                if (text.isNotBlank() && searchQuery.isNotEmpty()) {
                    val spannableString = SpannableString(text)
                    var startIndex = 0
                    var hasSpans = false

                    // Highlight every occurrence of the search query
                    while (startIndex < spannableString.length) {
                        // The false argument makes matching case-sensitive, so the text "Cat" does
                        // not match the query "cat".
                        val index = spannableString.indexOf(searchQuery, startIndex, false)
                        if (index == -1) {
                            break
                        }

                        // Each match gets three spans over the same range: a black background,
                        // white text and bold type.
                        hasSpans = true
                        val endIndex = index + searchQuery.length
                        spannableString.setSpan(
                            BackgroundColorSpan(Color.BLACK),
                            index,
                            endIndex,
                            0
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.WHITE),
                            index,
                            endIndex,
                            0
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            index,
                            endIndex,
                            0
                        )
                        // Search resumes after the match, so matches never overlap: in "aaaa" the
                        // query "aa" matches at 0 and 2, but never at 1.
                        startIndex = endIndex
                    }

                    // Null here, like a null or blank text or an empty query, sends the message to
                    // the plain push in the run block below.
                    if (hasSpans) spannableString else null
                } else null
            }?.let {
                chatContext.messageBuffer.let { buffer ->
                    buffer.push(
                        value.copy(highlightedText = it)
                    )

                    // searchIndex goes up by one only when it is already set; a null index stays
                    // null.
                    chatContext.setChatData(
                        chatContext.chatData().copy(
                            state = state,
                            searchedMessageIds = listOf(value.id) + chatContext.chatData().searchedMessageIds,
                            searchIndex = chatContext.chatData().searchIndex?.let(Int::inc),
                            messages = buffer.items.toList()
                        )
                    )
                }
            } ?: run {
                chatContext.messageBuffer.let { buffer ->
                    buffer.push(value)

                    chatContext.setChatData(
                        chatContext.chatData().copy(
                            state = state,
                            messages = buffer.items.toList()
                        )
                    )
                }
            }
        }

        // Runs on every path, after the buffer and chat data have been updated.
        chatContext.messageProcessor.process(chatId = chatId)
    }
}
