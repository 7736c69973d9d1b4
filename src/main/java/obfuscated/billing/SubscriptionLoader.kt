/*
 * Collects the billing manager's string events for the subscription screen and hands each to a
 * kind-4 ViewStateHandler until the collecting coroutine is cancelled.
 */
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity

/** Collects BillingManager's messages for the subscription screen (ViewStateHandler's subscription kind). */
class SubscriptionLoader(private val activity: SubscriptionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (activity.getViewModel().value as BillingManager).eventFlow.collect(ViewStateHandler(activity, 4) as FlowCollector<String>)
    }
}
