/*
 * Joins two or three strings in order, with no separator.
 */
package obfuscated.billing

/** String concatenation. */
object StringConcat {
    fun joinTwo(a: String, b: String): String = a + b

    fun joinThree(a: String, b: String, c: String): String = a + b + c
}
