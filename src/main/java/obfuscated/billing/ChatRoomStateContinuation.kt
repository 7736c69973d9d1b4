// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ChatRoomStateContinuation(
    val manager: ChatManager,
    val chatRoom: SettingsChatRoom,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 = not started, 1 = resumed after the suspending call
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChatRoomStateContinuation(manager, chatRoom, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ChatRoomStateContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failure of the suspended call is rethrown here.
            result.getOrThrow()
        } else {
            val roomRepository = manager.chatRoomSource
            val roomId = chatRoom.id
            label = 1
            // Waits for startSetAlarm to finish, so participants are read after the alarm is written.
            if (roomRepository.startSetAlarm(roomId, true, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // Derived from the current state's chatRooms each time this runs, not from a cached copy.
        val participants = ChatManager.getCurrentState(manager).chatRooms - chatRoom
        // An empty list still updates the state, tagged EmptyStatus instead of
        // LoadedStatus.
        if (participants.isNotEmpty()) {
            val uiStateFlow = manager.uiState
            val uiState = uiStateFlow.value
            // copy starts from the current value, so fields other than the tag and participants
            // stay as they are.
            val newState = uiState.copy(LoadedStatus, participants)
            uiStateFlow.emit(newState)
        } else {
            val uiStateFlow = manager.uiState
            val uiState = uiStateFlow.value
            val newState = uiState.copy(EmptyStatus, participants)
            uiStateFlow.emit(newState)
        }
        return Unit
    }
}
