// Stand-in for AndroidX RecyclerView's PagerSnapHelper with the RecyclerView it is attached to
// (SnapHelper.mRecyclerView, package-private), as CarouselSmoothScroller.java reads it. It extends
// the real class and adds that one field; nothing else.
package obfuscated.billing

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class AttachedPagerSnapHelper : PagerSnapHelper() {
    @JvmField
    var recyclerView: RecyclerView? = null
}
