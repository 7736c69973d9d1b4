package obfuscated.billing

import android.database.Cursor
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

/** A merged lambda of the DAO code, by kind. Kind 18 (ParticipantDao's): the cursor's current User row. */
class IndexedFunction(private val kind: Int) : (Cursor) -> UserEntity {
    override fun invoke(cursor: Cursor): UserEntity = when (kind) {
        18 -> cursor.readUser()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
