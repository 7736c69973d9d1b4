package obfuscated.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the worker on the shared dispatcher, suspending the caller until it finishes. Its
 * exceptions reach the caller.
 */
suspend fun CoroutineScope.runDataSync(repository: Repository, useCase: UseCase, block: suspend CoroutineScope.() -> Unit) {
    withContext(
        CoroutineDispatchers.instance.dispatcher,
        DataSyncWorker(repository, useCase, this@runDataSync, block)
    )
}
