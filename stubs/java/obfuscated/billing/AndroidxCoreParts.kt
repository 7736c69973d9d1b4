// Stand-in for AndroidX core-ktx / appcompat internals: AppCompatDialog's package-private
// superDispatchKeyEvent (KeyEventForwarder.java), and View.allViews' TreeIterator with its
// ViewGroup-children lambda (ViewChildrenCoroutine.kt). No path of the app reaches them: members as
// those files call them, no behaviour.
package obfuscated.billing

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

/** AppCompatDialog, with its superDispatchKeyEvent. */
interface KeyEventTarget {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}

class ViewGroupCallback(viewGroup: ViewGroup, kind: Int)

class ViewTreeIterator(getChildIterator: ViewGroupCallback) : Iterator<View> {
    override fun hasNext(): Boolean = false

    override fun next(): View = throw NoSuchElementException()
}
