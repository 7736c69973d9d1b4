// Stand-in for AndroidX RecyclerView members under R8's names, as CarouselSmoothScroller.java
// calls them: LinearSmoothScroller (py), SmoothScroller.Action (xJ) and PagerSnapHelper (FF).
// py and FF extend the real classes and hand their renamed members on; nothing else.
package obfuscated.billing

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class py(context: Context) : LinearSmoothScroller(context) {
    /** mDecelerateInterpolator. */
    @JvmField
    val j: Interpolator = mDecelerateInterpolator

    open fun b(view: View, snapPreference: Int): Int = calculateDxToMakeVisible(view, snapPreference)

    open fun c(view: View, snapPreference: Int): Int = calculateDyToMakeVisible(view, snapPreference)

    open fun d(displayMetrics: DisplayMetrics): Float = calculateSpeedPerPixel(displayMetrics)

    open fun e(dx: Int): Int = calculateTimeForScrolling(dx)

    open fun f(targetPosition: Int): PointF? = computeScrollVectorForPosition(targetPosition)

    /** onTargetFound, whose Action here is xJ. */
    open fun h(targetView: View, action: xJ) {
    }
}

/** SmoothScroller.Action: dx, dy, duration, interpolator, changed. */
class xJ {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Int = 0

    @JvmField
    var e: Interpolator? = null

    @JvmField
    var f: Boolean = false
}

open class FF : PagerSnapHelper() {
    @JvmField
    var a: RecyclerView? = null

    fun b(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? =
        calculateDistanceToFinalSnap(layoutManager, targetView)
}
