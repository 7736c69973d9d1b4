package obfuscated.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Kotlin and kotlinx names that the shared callbacks (ActivityCallback, ChatRoomCallback) call by
// their compiled short names.

/** kotlin.jvm.internal.FunctionReferenceImpl; [w] is the bound receiver. */
abstract class nr(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    @JvmField
    val w: Any? = receiver
}

/** kotlin.jvm.internal.Lambda. */
abstract class tx(arity: Int) : Lambda<Any?>(arity)

/** kotlin.jvm.functions.Function0. */
interface Oq : Function0<Any?>

/** kotlin.Unit: [a] is Unit. */
object pU {
    @JvmField
    val a: Unit = Unit
}

/** kotlinx BuildersKt: [p] is launch (mask 2 = default start). */
object Sr {
    @JvmStatic
    fun p(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }
}

/** androidx.lifecycle's viewModelScope: [s]. */
object fh {
    @JvmStatic
    fun s(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** kotlinx Dispatchers: [b] is IO. */
object Pk {
    @JvmField
    val b: CoroutineContext = Dispatchers.IO
}

/** kotlin.jvm.internal.Ref.ObjectRef: the collector of Flow.catch keeps the downstream failure in [value]. */
class Ref {
    @JvmField
    var value: Any? = null
}

/**
 * Material's BaseProgressIndicator keeps its delayed show and the delay (app:showDelay) in private
 * fields; UiStateCollector branch 2 reads them by these names.
 */
val com.google.android.material.progressindicator.BaseProgressIndicator<*>.delayedShow: Runnable
    get() = progressIndicatorField(this, "delayedShow") as Runnable

val com.google.android.material.progressindicator.BaseProgressIndicator<*>.showDelay: Int
    get() = progressIndicatorField(this, "showDelay") as Int

private fun progressIndicatorField(indicator: Any, name: String): Any? =
    com.google.android.material.progressindicator.BaseProgressIndicator::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(indicator)
