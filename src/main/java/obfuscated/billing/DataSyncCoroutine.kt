package obfuscated.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the worker on the default dispatcher, suspending the caller until it finishes. Its
 * exceptions reach the caller.
 */
suspend fun CoroutineScope.runDataSync(repository: Repository, useCase: UseCase, block: suspend CoroutineScope.() -> Unit) {
    withContext(
        Dispatchers.Default,
        DataSyncWorker(repository, useCase, this@runDataSync, block)
    )
}
