package obfuscated.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatRoomStateObserver(val activity: ChatRoomActivity) {
    suspend fun observe(scope: CoroutineScope) {
        val uiState = activity.viewModel.hasPendingState
        // Branch 0 selects the chat room behaviour. The scope is passed only for logging.
        val collector = UiStateCollector(scope, 0, activity)
        uiState.collect(collector)
    }

    companion object {
        /**
         * While the screen is started: the screen's own collectors ([block]) and, after them, the
         * rendering of the state by UiStateCollector branch 0. Both read one state flow, in this
         * order, so the screen's list submission never overtakes the renderer's.
         */
        fun repeatOnStarted(activity: ChatRoomActivity, block: suspend CoroutineScope.() -> Unit): Job =
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    block()
                    launch { ChatRoomStateObserver(activity).observe(this) }
                }
            }
    }
}
