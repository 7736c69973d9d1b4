package obfuscated.billing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Puts a bounced item back in place when PagingListView.bounceItem's animation ends. */
class BounceListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.translationY = 0f
    }
}
