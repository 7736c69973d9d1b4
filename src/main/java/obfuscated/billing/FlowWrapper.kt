package obfuscated.billing

import kotlin.coroutines.coroutineContext

// Tags 0..4 collect the source through an indexed collector; any other tag runs the source
// as a block against a checked collector that is released afterwards.
class FlowWrapper(val source: Any, val tag: Int) : LoadDispatcher {
    override suspend fun collect(collector: ValueCollector) {
        // Tags 0..4 require a LoadDispatcher source. Any other tag requires a suspend block, and a
        // wrong source type fails at the cast.
        if (tag in 0..4) {
            (source as LoadDispatcher).collect(IndexedCollector(collector, tag))
        } else {
            val checkedCollector = CheckedCollector(collector, coroutineContext)
            try {
                (source as suspend (CheckedCollector) -> Unit).invoke(checkedCollector)
            } finally {
                // Done in finally so the collector is released even when the block throws or is
                // cancelled.
                checkedCollector.release()
            }
        }
    }
}
