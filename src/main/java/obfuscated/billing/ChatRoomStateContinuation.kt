// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ChatRoomStateContinuation(
    val manager: ChatManager,
    val chatRoom: ChatRoom2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 = not started, 1 = resumed after the suspending call
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChatRoomStateContinuation(manager, chatRoom, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChatRoomStateContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val spmEvent = COROUTINE_SUSPENDED
        val room = chatRoom
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failure of the suspended call is rethrown here.
            result.getOrThrow()
        } else {
            val stateMgr = manager.roomRepository
            val t = room.id
            label = 1
            // Waits for deleteRoom to finish, so participants are read after the room is deleted.
            if (stateMgr.deleteRoom(t, true, this) == spmEvent) {
                return spmEvent
            }
        }
        // Derived from the current state's chatRooms each time this runs, not from a cached copy.
        val participants = ChatManager.state(manager).chatRooms - room
        // An empty list still updates the state, tagged ParticipantUpdate3 instead of
        // ParticipantUpdate2.
        if (participants.isNotEmpty()) {
            val e = manager.uiState
            val uiState = e.value
            // copy starts from the current value, so fields other than the tag and participants
            // stay as they are.
            val facet = uiState.copy(ParticipantUpdate2, participants)
            e.emit(facet)
        } else {
            val e = manager.uiState
            val uiState = e.value
            val facet = uiState.copy(ParticipantUpdate3, participants)
            e.emit(facet)
        }
        return Unit
    }
}
