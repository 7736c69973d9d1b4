// Stand-in for kotlin-stdlib internals that R8 merged into AppHelpers.kt (the SDK version read by
// reflection, PlatformImplementations' addSuppressed method), ContinuationWrapper.java (the
// ContinuationImpl base of a suspend function's state machine) and ServiceRegistry.java
// (Iterator.asSequence, ConstrainedOnceSequence, Sequence.toList), and ArraysUtilJVM for
// CollectionsKt.java. No path of the app reaches them.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package obfuscated.billing

import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.sequences.toList

object AndroidPlatform {
    @JvmField
    val sdkInt: Int? = null
}

object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? = null
}

/** ContinuationImpl; k is invokeSuspend. */
abstract class jg(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun k(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = k(result)
}

/** Iterator.asSequence (kind 2 of an R8-merged class). */
open class IteratorSequence(private val iterator: Iterator<*>, kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}

/** A subclass of IteratorSequence only so that ServiceRegistry's instanceof test compiles. */
class ConstrainedOnceSequence(private val sequence: Sequence<*>) : IteratorSequence(emptyList<Any?>().iterator(), 0) {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}

object Sequences {
    @JvmStatic
    fun toList(sequence: Sequence<*>): List<Any?> = sequence.toList()
}

/** ArraysUtilJVM.asList, under CollectionsKt.java's name. */
object ArrayUtils {
    @JvmStatic
    fun asList(elements: Array<Any?>): List<Any?> = elements.asList()
}
