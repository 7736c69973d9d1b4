package obfuscated.billing

import kotlinx.coroutines.CoroutineScope

/**
 * Each call gets a fresh ValueHolder, so no state carries over between loads. Suspends while
 * updates are collected.
 */
suspend fun CoroutineScope.runLoad(viewModel: PhotoViewModel, request: LoadCollector) {
    val port = ValueHolder()
    val dispatcher = viewModel.updates
    dispatcher.collect(
        LoadWorker(port, this, viewModel, request)
    )
}
