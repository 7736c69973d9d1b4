package obfuscated.billing

/** kotlin.text's drop and isBlank. */
object StringHelpers {
    fun drop(s: String, n: Int): String = s.drop(n)

    fun isBlank(s: String): Boolean = s.isBlank()
}
