// Stand-in for AndroidX core / core-ktx / appcompat internals under R8's names: WrappedDrawable
// (DY, CallbackDrawable.java), KeyEventDispatcher.Component and AppCompatDialog's
// superDispatchKeyEvent (KeyEventForwarder.java), and View.allViews' TreeIterator with its
// ViewGroup-children lambda (ViewChildrenCoroutine.kt). No path of the app reaches them: members as
// those files call them, no behaviour.
package obfuscated.billing

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.KeyEventDispatcher

interface DY

interface KeyDispatchComponent : KeyEventDispatcher.Component

interface KeyEventTarget {
    fun handleKeyEvent(event: KeyEvent): Boolean
}

class ViewGroupCallback(viewGroup: ViewGroup, kind: Int)

class ViewTreeIterator(getChildIterator: ViewGroupCallback) : Iterator<View> {
    override fun hasNext(): Boolean = false

    override fun next(): View = throw NoSuchElementException()
}
