package obfuscated.billing

import android.database.Cursor
import androidx.room.RoomDatabase
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

/**
 * The chat participants (SumTalkDatabase.cacheDao()). SumTalkDatabase_Impl sets both fields right
 * after construction; [function] reads one User row.
 */
class ParticipantDao {
    lateinit var database: RoomDatabase
    lateinit var function: (Cursor) -> UserEntity

    suspend fun getAllParticipants(): List<UserEntity> = database.queryRows("SELECT * FROM User", read = function)

    /** Everyone but the app's own users. */
    suspend fun getParticipants(): List<UserEntity> = database.queryRows("SELECT * FROM User WHERE is_self = 0", read = function)
}
