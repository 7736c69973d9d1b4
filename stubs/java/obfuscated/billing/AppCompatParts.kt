// Stand-in for AppCompat's AppCompatDialog with its package-private superDispatchKeyEvent, as
// KeyEventForwarder.java calls it. No path of the app reaches it: no behaviour.
package obfuscated.billing

import android.view.KeyEvent

/** AppCompatDialog, with its superDispatchKeyEvent. */
interface KeyEventTarget {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}
