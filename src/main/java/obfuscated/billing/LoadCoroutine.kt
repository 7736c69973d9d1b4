/*
 * Collects the view model's updates through a LoadWorker that gets a fresh ValueHolder on each
 * call.
 */
package obfuscated.billing

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runLoad(viewModel: PhotoViewModel, request: LoadCollector) {
    val valueHolder = ValueHolder()
    val updates = viewModel.updates
    updates.collect(
        LoadWorker(valueHolder, this, viewModel, request)
    )
}
