package obfuscated.billing

import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kotlinx.coroutines.CoroutineScope

class ChatRoomStateObserver(val activity: ChatRoomActivity) {
    suspend fun observe(scope: CoroutineScope) {
        val currentScope = scope
        val uiState = activity.getViewModel().hasPendingState
        // Branch 0 selects the chat room behaviour. The scope is passed only for logging.
        val collector = UiStateCollector(currentScope, 0, activity)
        uiState.collect(collector)
    }
}
