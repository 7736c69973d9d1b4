// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body for one room that sends through the owner's messaging client as the current
 * session's account, run as a two-step state machine keyed by label.
 */
internal class ChatRoomLoadContinuation(
    val owner: ChatContext,
    val roomId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 = not started, 1 = resumed after the suspending call
    var label = 0

    /**
     * Builds a fresh instance bound to the new completion with the same owner and roomId; the
     * scope value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChatRoomLoadContinuation(owner, roomId, completion as Continuation<Any?>)
    }

    /**
     * Starts a run by creating a new instance and driving its first step with a successful Unit
     * result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ChatRoomLoadContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // A nonzero label means this is a resume after sendMessage suspended, and only 1 is valid.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failure of the suspended call is rethrown here.
            result.getOrThrow()
        } else {
            val messaging = owner.messaging
            val accountId = owner.session().account.id
            // Set before the call so that when sendMessage later resumes this continuation,
            // invokeSuspend takes the resume branch.
            label = 1
            // Any return other than COROUTINE_SUSPENDED means the send finished at once, so
            // control falls through to return Unit.
            if (messaging.client.sendMessage(accountId, roomId, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
