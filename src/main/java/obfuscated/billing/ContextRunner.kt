/*
 * Runs a Room transaction on the dispatcher of the caller's scope and resumes a waiting
 * continuation with its result. The context carries a fresh TransactionElement and a thread-local
 * id derived from it, which TransactionWrapper uses to find and count that element.
 */
package obfuscated.billing

import androidx.room.RoomDatabase
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

class ContextRunner(
    private val database: RoomDatabase,
    private val continuation: CancellableContinuation<Any?>,
    private val transaction: TransactionWrapper
) {
    suspend fun run(scope: CoroutineScope) {
        // The scope must carry a dispatcher, or the !! throws.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val transactionElement = TransactionElement(dispatcher)
        // Marks the running thread as belonging to this transaction
        val threadLocalElement = database.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
        val context = dispatcher + transactionElement + threadLocalElement
        val result = withContext(context) {
            transaction.run(this)
        }
        continuation.resume(result)
    }
}
