package kr.co.norvebex.preview.feature.chatroom.model

import obfuscated.billing.ChatParticipant
import obfuscated.billing.MessageType
import java.util.Calendar

/** One row of the chat room's list: a date line, a notice or a message. */
sealed class Item {
    /** The line that opens a day ([timestamp] is the day's first message). */
    data class DateHeader(val timestamp: Long) : Item()

    data class Notice(val text: String) : Item()

    /**
     * A stored message. [user] is its sender in the room (a stand-in with only the id until the
     * list is built), [branch] its place in a run of one sender's messages, [showTime] whether it
     * ends that run (the time shows under the last one), [highlightedText] the text with the
     * search word marked.
     */
    data class Message(
        @JvmField val messageId: Long,
        val chatRoomId: String,
        val user: ChatParticipant,
        val type: MessageType,
        val text: String?,
        val imageUrl: String?,
        val width: Int?,
        val height: Int?,
        val timestamp: Long,
        val branch: Branch = Branch.NEW_SENDER,
        val showTime: Boolean = true,
        val highlightedText: CharSequence? = null,
    ) : Item() {
        /** Set by the screen on every message it shows; not part of the value. */
        @Transient
        var onPhotoClick: ((Message) -> Unit)? = null

        val id: Long get() = messageId

        val senderId: String get() = user.id

        /** The text to show: the marked one while a search has found it. */
        val displayText: CharSequence? get() = highlightedText ?: text

        fun isImage(): Boolean = imageUrl != null && (type == MessageType.IMAGE_SINGLE || type == MessageType.IMAGE_MULTIPLE || type == MessageType.EMOJI)

        fun clickPhoto() {
            if (type == MessageType.IMAGE_SINGLE) onPhotoClick?.invoke(this)
        }
    }

    /** Why a message starts a new run (the first three: with a tail and the sender), or continues one. */
    enum class Branch { NEW_DAY, NEW_SENDER, NEW_MINUTE, CONTINUED }

    companion object {
        private const val MINUTE = 60_000L

        /**
         * The list of a room's messages (oldest first): a date line before each day's first
         * message, and each message's run: a new day, a new sender or a new minute starts one,
         * and the last message of a run shows the time.
         */
        fun build(messages: List<Message>): List<Item> {
            val items = ArrayList<Item>(messages.size + 8)
            messages.forEachIndexed { i, message ->
                val previous = messages.getOrNull(i - 1)
                val next = messages.getOrNull(i + 1)
                val branch = when {
                    previous == null || !sameDay(previous.timestamp, message.timestamp) -> Branch.NEW_DAY
                    previous.user.id != message.user.id -> Branch.NEW_SENDER
                    previous.timestamp / MINUTE != message.timestamp / MINUTE -> Branch.NEW_MINUTE
                    else -> Branch.CONTINUED
                }
                if (branch == Branch.NEW_DAY) items.add(DateHeader(message.timestamp))
                val endsRun = next == null || next.user.id != message.user.id || next.timestamp / MINUTE != message.timestamp / MINUTE ||
                    !sameDay(next.timestamp, message.timestamp)
                items.add(message.copy(branch = branch, showTime = endsRun).also { it.onPhotoClick = message.onPhotoClick })
            }
            return items
        }

        private fun sameDay(a: Long, b: Long): Boolean {
            val ca = Calendar.getInstance().apply { timeInMillis = a }
            val cb = Calendar.getInstance().apply { timeInMillis = b }
            return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
        }
    }
}
