/*
 * Collects the product state holder of the activity's view model, cast to BillingManager, and
 * renders each value through UiStateCollector branch 3. The collecting scope is passed as the
 * receiver used for logging.
 */
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity

class SubscriptionStateObserver(val activity: SubscriptionActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: SubscriptionActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = observe(scope)

    suspend fun observe(scope: CoroutineScope) {
        val productState = (activity.getViewModel().value as BillingManager).productStateHolder
        val collector = UiStateCollector(scope, 3, activity)
        productState.collect(collector)
    }
}
