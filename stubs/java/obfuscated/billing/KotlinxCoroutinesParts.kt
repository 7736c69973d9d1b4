// Stand-in for kotlinx-coroutines internals that R8 left in BufferedChannelIterator.java
// (BufferedChannel, its segments and constants, CancellableContinuationImpl, ClosedReceiveChannel-
// Exception), FlowWrapper.kt (Flow, FlowCollector, SafeCollector), HandlerFactory.kt
// (kotlinx-coroutines-android's HandlerContext). No path of the app reaches them: members as those files call them, no behaviour.
package obfuscated.billing

import android.os.Handler
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

/** CoroutineContext under the name BufferedChannelIterator uses. */
interface ExecutionContext : CoroutineContext

/** onUndeliveredElement. */
interface ElementHandler

open class Cell

open class Segment : Cell() {
    @JvmField
    var x: Long = 0

    fun a() {
    }
}

class BufferedChannel {
    @JvmField
    var w: ElementHandler? = null

    fun u(forReceive: Boolean, status: Long): Boolean = false

    fun q(): Throwable? = null

    fun n(id: Long, start: Segment): Segment? = null

    fun E(segment: Segment, index: Int, r: Long, waiter: Any?): Any? = null

    fun s(): Long = 0

    companion object {
        @JvmField
        val C: AtomicReferenceFieldUpdater<BufferedChannel, Any?>? = null

        @JvmField
        val x: AtomicLongFieldUpdater<BufferedChannel>? = null

        @JvmField
        val y: AtomicLongFieldUpdater<BufferedChannel>? = null
    }
}

/** The channel's Symbols (of the one Symbol class in this package) and SEGMENT_SIZE. */
object ChannelConstants {
    const val b = 32

    @JvmField
    var l: Symbol? = null

    @JvmField
    var m: Symbol? = null

    @JvmField
    var n: Symbol? = null

    @JvmField
    var o: Symbol? = null

    @JvmField
    var p: Symbol? = null
}

/** Waiter. */
interface ChannelIterator {
    fun onCancellation(cell: Cell, index: Int)
}

class CancellableContinuation {
    @JvmField
    var z: ExecutionContext? = null

    fun B() {
    }

    fun C(value: Any?, onCancellation: DeferredCompletion?) {
    }

    fun t(): Any? = null

    fun d(result: Any?) {
    }

    fun b(cell: Cell, index: Int) {
    }

    companion object {
        /** getOrCreateCancellableContinuation. */
        @JvmStatic
        fun g(delegate: Any?): CancellableContinuation = CancellableContinuation()
    }
}

class DeferredCompletion(handler: ElementHandler, element: Any?, context: ExecutionContext?)

object FailureResults {
    @JvmStatic
    fun h(exception: Throwable): Any = exception
}

/** ClosedReceiveChannelException (final in kotlinx). */
class ChannelClosedException(message: String) : NoSuchElementException(message)

/** Flow. */
interface LoadDispatcher {
    suspend fun collect(collector: ValueCollector)
}

/** FlowCollector. */
interface ValueCollector

class IndexedCollector(collector: ValueCollector, tag: Int) : ValueCollector

/** SafeCollector. */
class CheckedCollector(collector: ValueCollector, context: CoroutineContext) {
    fun release() {
    }
}

/** HandlerContext, the main dispatcher. */
class MainHandlerDispatcher(handler: Handler)
