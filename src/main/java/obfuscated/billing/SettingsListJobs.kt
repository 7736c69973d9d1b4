package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity

/** Loads the hidden rooms into the hidden-room screen's state: Loaded with them, or Empty. */
class HiddenRoomLoader(private val manager: ChatManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rooms = manager.chatRoomSource.getHidden().map { ChatRoomMapper.toItem(it) }
        manager.uiState.value = ChatRoomsUpdate(if (rooms.isNotEmpty()) LoadedStatus else EmptyStatus, rooms)
    }
}

/** Shows the alarm screen's state while the screen is started (ViewStateHandler kind 0). */
class AlarmOptionCollector(private val activity: ChatRoomAlarmOptionSettingsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (activity.viewModel.value as ChatManager).uiState.asStateFlow().collect(ViewStateHandler(activity, 0) as FlowCollector<ChatRoomsUpdate>)
    }
}

/** Shows the hidden-room screen's state while the screen is started (ViewStateHandler kind 1). */
class HiddenRoomCollector(private val activity: HiddenChatRoomSettingsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (activity.viewModel.value as ChatManager).uiState.asStateFlow().collect(ViewStateHandler(activity, 1) as FlowCollector<ChatRoomsUpdate>)
    }
}
