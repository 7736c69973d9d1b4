// Stand-in for ConstraintLayout members that LayoutAttributes.java (a copy of
// ConstraintSet.PropertySet.fillFromAttributes) reads: R.styleable.PropertySet and ConstraintSet's
// private VISIBILITY_FLAGS (VISIBLE, INVISIBLE, GONE).
package obfuscated.billing

object ConstraintStyleable {
    @JvmField
    val PropertySet: IntArray = androidx.constraintlayout.widget.R.styleable.PropertySet
}

object ConstraintSet {
    @JvmField
    val VISIBILITY_FLAGS = intArrayOf(0, 4, 8)
}
