/*
 * Re-runs a Callable query each time a Unit arrives on `sources` and sends each result to
 * `collector`, while an invalidation observer is registered on the Room database. The loop ends
 * when `sources` closes or the coroutine is cancelled.
 */
package obfuscated.billing

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.Callable

internal class SafeFlowCollector(
    private val database: RoomDatabase,
    private val lockKey: InvalidationTracker.Observer,
    private val sources: Channel<Unit>,
    private val block: Callable<Any?>,
    private val collector: Channel<Any?>
) {

    suspend operator fun invoke() {
        database.invalidationTracker.addObserver(lockKey)
        try {
            // Re-run the query on every invalidation signal and pass the result on.
            for (signal in sources) {
                collector.send(block.call())
            }
        } finally {
            // Because this sits in `finally`, the observer is removed on normal end, on
            // cancellation and on any exception from the query or a send.
            database.invalidationTracker.removeObserver(lockKey)
        }
    }

}
