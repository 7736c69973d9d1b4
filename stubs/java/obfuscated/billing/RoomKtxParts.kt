// Stand-in for room-ktx's TransactionElement (internal to Room, and shaped differently there) as
// TransactionWrapper.kt and ContextRunner.kt use it. No path of the app reaches it.
package obfuscated.billing

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement(transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    val referenceCount = AtomicInteger(0)

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
