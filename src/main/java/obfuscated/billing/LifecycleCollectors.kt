/*
 * Runs block in the owner's lifecycleScope each time the owner reaches STARTED, and cancels it
 * when the owner stops. @JvmStatic lets Java call it as a static method, and the returned Job
 * cancels the whole loop.
 */
package obfuscated.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** lifecycleScope.launch { repeatOnLifecycle(STARTED) { block() } }, for the Java screens (AppStatus). */
object LifecycleCollectors {
    @JvmStatic
    fun repeatWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
