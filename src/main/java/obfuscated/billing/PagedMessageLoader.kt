/*
 * Builds a page of messages from two sources. It first takes local messages before the cursor,
 * then asks the repository's data source for enough messages to fill up the page, and returns the
 * data source's batch first.
 */
package obfuscated.billing

import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

class PagedMessageLoader(
    private val database: MessageLocalDataSource,
    private val messageRepository: MessageRepository
) {

    suspend fun loadMessagesPaged(
        chatRoomId: String,
        messageId: String,
        cursor: Long,
        limit: Int
    ): List<Message> {
        val firstBatch = database.getMessagesBefore(chatRoomId, messageId, cursor)
        // Fill up the remainder of the current page from the second source.
        val fetchCount = (limit - (firstBatch.size % limit))
        val secondBatch = messageRepository.dataSource.getMessages(chatRoomId, fetchCount, cursor)
        return secondBatch + firstBatch
    }

}
