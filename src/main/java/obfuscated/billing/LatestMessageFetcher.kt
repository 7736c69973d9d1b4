/*
 * Collects the latest-message flow for one chat room and hands each message to a
 * MessageHighlightCollector. Repeated consecutive values and nulls are dropped first. Any upstream
 * error is swallowed by `catch`, so collection just ends.
 */
package obfuscated.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class LatestMessageFetcher(
    private val scope: CoroutineScope,
    private val controller: ChatContext,
    private val chatRoomId: String,
) {

    suspend operator fun invoke() {
        controller.repository.observeLatestMessage(chatRoomId)
            .distinctUntilChanged()
            .filterNotNull()
            .map { it.toMessage() }
            .catch { }
            .collect(MessageHighlightCollector(scope, controller, chatRoomId))
    }

}
