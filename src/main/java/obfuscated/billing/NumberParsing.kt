/*
 * Wraps toIntOrNull: null for empty, non-numeric or out-of-range strings.
 */
package obfuscated.billing

/** kotlin.text's toIntOrNull. */
object NumberParsing {
    fun toIntOrNull(s: String): Int? = s.toIntOrNull()
}
