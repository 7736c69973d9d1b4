// Stand-in for the ConstraintLayout member that LayoutAttributes.java (a copy of
// ConstraintSet.PropertySet.fillFromAttributes) reads: ConstraintSet's private VISIBILITY_FLAGS
// (VISIBLE, INVISIBLE, GONE).
package obfuscated.billing

object ConstraintSet {
    @JvmField
    val VISIBILITY_FLAGS = intArrayOf(0, 4, 8)
}
