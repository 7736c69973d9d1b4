// Stand-in for a Google library's flag-gated reporting on Guava futures (ListenableFuture,
// Futures.nonCancellationPropagating, MoreExecutors.directExecutor, Futures.CallbackListener), as
// AppHelpers.kt holds it. No path of the app reaches it: members as called, no behaviour.
package obfuscated.billing

import java.util.concurrent.Executor

interface PendingResult {
    fun addListener(listener: Runnable, executor: Executor)
}

interface ReportEvent

interface ReportContext

class Flags private constructor(private val default: Any) {
    fun value(): Any = default

    companion object {
        @JvmField
        val reportingFlag = Flags(false)
    }
}

object FutureUtils {
    @JvmStatic
    fun nonCancelling(future: PendingResult): PendingResult = future
}

object DirectExecutors {
    @JvmField
    val DIRECT: Executor = Executor { it.run() }
}

class CallbackRunnable(future: PendingResult, kind: Int, callback: Any) : Runnable {
    override fun run() {
    }
}

class FlaggedCallback(context: ReportContext, event: ReportEvent, flag: Boolean)
