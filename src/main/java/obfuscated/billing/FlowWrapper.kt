@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated.billing

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

// Tags 0..4 collect the source through an indexed collector; any other tag runs the source
// as a block against a checked collector that is released afterwards.
class FlowWrapper(val source: Any, val tag: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Tags 0..4 require a Flow source. Any other tag requires a suspend block, and a
        // wrong source type fails at the cast.
        if (tag in 0..4) {
            (source as Flow<Any?>).collect(IndexedCollector(collector, tag))
        } else {
            val checkedCollector = SafeCollector(collector, coroutineContext)
            try {
                (source as suspend (SafeCollector<Any?>) -> Unit).invoke(checkedCollector)
            } finally {
                // Done in finally so the collector is released even when the block throws or is
                // cancelled.
                checkedCollector.releaseIntercepted()
            }
        }
    }
}
