/*
 * Runs a suspending block inside a Room transaction, tracking active uses in the reference count
 * of the TransactionElement that ContextRunner puts in the context.
 */
package obfuscated.billing

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope

class TransactionWrapper(private val database: RoomDatabase, private val block: suspend () -> Any?) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Needs a TransactionElement in the context, or the !! throws.
        val transactionElement = scope.coroutineContext[TransactionElement.Key]!!
        transactionElement.referenceCount.incrementAndGet()
        try {
            var result: Any?
            database.beginTransaction()
            try {
                result = block()
                // Reached only when the block returns normally; if it throws, endTransaction still
                // runs without this mark and Room rolls the work back.
                database.setTransactionSuccessful()
                return result
            } finally {
                database.endTransaction()
            }
        } finally {
            // Each run undoes its own increment; a count below zero throws.
            if (transactionElement.referenceCount.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }
}
