package obfuscated.billing

/** A StringBuilder started with the given parts. */
object StringBuilders {
    fun of(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
