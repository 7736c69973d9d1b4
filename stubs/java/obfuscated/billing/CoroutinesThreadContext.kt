// Stand-in for kotlinx.coroutines internals (ThreadContext: Symbol, ThreadState, ThreadContextElement
// and its fold operations) that AppHelpers.kt holds. No path of the app reaches them:
// members as called, no behaviour.
package obfuscated.billing

import kotlin.coroutines.CoroutineContext

class NamedSymbol(val symbol: String, kind: Int)

interface ContextValueElement {
    fun update(context: CoroutineContext): Any?

    fun restore(oldState: Any?)
}

class ContextState(count: Int, val context: CoroutineContext) {
    @JvmField
    val values = arrayOfNulls<Any>(count)
    @JvmField
    val elements = arrayOfNulls<ContextValueElement>(count)
}

object ContextFolds {
    @JvmField
    val FIND_ONE: (ContextValueElement?, CoroutineContext.Element) -> ContextValueElement? = { found, _ -> found }
    @JvmField
    val COUNT: (Any?, CoroutineContext.Element) -> Any? = { count, _ -> count }
    @JvmField
    val UPDATE_STATE: (ContextState, CoroutineContext.Element) -> ContextState = { state, _ -> state }
}
