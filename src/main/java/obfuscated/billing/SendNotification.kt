package obfuscated.billing

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** room-ktx's withTransaction under the name NotificationBuilder calls. */
suspend fun <R> sendNotification(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
