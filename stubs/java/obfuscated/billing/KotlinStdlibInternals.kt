// Stand-in for kotlin-stdlib internals that AppHelpers.kt holds (the SDK version read by
// reflection, PlatformImplementations' addSuppressed method) and ServiceRegistry.java
// (Iterator.asSequence, and a ConstrainedOnceSequence that its instanceof test can name). No path
// of the app reaches them.
package obfuscated.billing

import java.lang.reflect.Method

object AndroidPlatform {
    @JvmField
    val sdkInt: Int? = null
}

object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? = null
}

/** Iterator.asSequence (kind 2 of a class that switches on kind). */
open class IteratorSequence(private val iterator: Iterator<*>, kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}

/** A subclass of IteratorSequence only so that ServiceRegistry's instanceof test compiles. */
class ConstrainedOnceSequence(private val sequence: Sequence<*>) : IteratorSequence(emptyList<Any?>().iterator(), 0) {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
