// Stand-in for parts of unidentified libraries that R8 merged into AppHelpers.kt (singletons, an
// enum-to-code map, a range type, a list filter). No path of the app reaches them: names and
// members as AppHelpers calls them, no behaviour.
package obfuscated.billing

class StatePool(kind: Int)

class LargePool(kind: Int)

class SmallPool(kind: Int)

class BufferPool(kind: Int)

class StatusKind

object EnumCodes {
    @JvmStatic
    fun codeOf(kind: StatusKind): Int = throw UnsupportedOperationException()
}

class RangeSpec(val start: Int, val end: Int, val step: Int)

class IndexRange(start: Int, end: Int, step: Int)

fun interface ElementFilter {
    fun matches(element: Any?): Boolean
}
