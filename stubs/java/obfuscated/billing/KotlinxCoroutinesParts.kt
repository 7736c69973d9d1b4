// Stand-in for kotlinx-coroutines internals that BufferedChannelIterator.java uses
// (BufferedChannel, its segments and constants, CancellableContinuationImpl, ClosedReceiveChannel-
// Exception; kotlinx's own are internal, with members it does not expose) and FlowWrapper.kt (an
// a FlowCollector that switches on kind). No path of the app reaches them: members as those files call them, no
// behaviour.
package obfuscated.billing

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** onUndeliveredElement. */
interface ElementHandler

open class Cell

open class Segment : Cell() {
    @JvmField
    var id: Long = 0

    fun cleanPrev() {
    }
}

class BufferedChannel {
    @JvmField
    var onUndeliveredElement: ElementHandler? = null

    fun isClosed(forReceive: Boolean, sendersAndCloseStatus: Long): Boolean = false

    fun getCloseCause(): Throwable? = null

    fun findSegmentReceive(id: Long, start: Segment): Segment? = null

    fun updateCellReceive(segment: Segment, index: Int, r: Long, waiter: Any?): Any? = null

    fun getSendersCounter(): Long = 0

    companion object {
        @JvmField
        val receiveSegment: AtomicReferenceFieldUpdater<BufferedChannel, Any?>? = null

        @JvmField
        val sendersAndCloseStatus: AtomicLongFieldUpdater<BufferedChannel>? = null

        @JvmField
        val receivers: AtomicLongFieldUpdater<BufferedChannel>? = null
    }
}

/** The channel's Symbols (of the one Symbol class in this package) and SEGMENT_SIZE. */
object ChannelConstants {
    const val SEGMENT_SIZE = 32

    @JvmField
    var CHANNEL_CLOSED: Symbol? = null

    @JvmField
    var SUSPEND: Symbol? = null

    @JvmField
    var SUSPEND_NO_WAITER: Symbol? = null

    @JvmField
    var FAILED: Symbol? = null

    @JvmField
    var NO_RECEIVE_RESULT: Symbol? = null
}

/** Waiter. */
interface ChannelIterator {
    fun onCancellation(cell: Cell, index: Int)
}

/** CancellableContinuationImpl. */
class CancellableContinuation {
    @JvmField
    var context: CoroutineContext? = null

    fun releaseClaimedReusableContinuation() {
    }

    fun resume(value: Any?, onCancellation: DeferredCompletion?) {
    }

    fun getResult(): Any? = null

    fun resumeWith(result: Any?) {
    }

    fun invokeOnCancellation(cell: Cell, index: Int) {
    }

    companion object {
        @JvmStatic
        fun getOrCreateCancellableContinuation(delegate: Any?): CancellableContinuation = CancellableContinuation()
    }
}

/** onUndeliveredElement's bindCancellationFunction. */
class DeferredCompletion(handler: ElementHandler, element: Any?, context: CoroutineContext?)

/** ClosedReceiveChannelException (final in kotlinx). */
class ChannelClosedException(message: String) : NoSuchElementException(message)

/** A FlowCollector that switches on its tag. */
class IndexedCollector(collector: FlowCollector<Any?>, tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
