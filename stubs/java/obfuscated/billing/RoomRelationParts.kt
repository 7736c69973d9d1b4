// Stand-in for Room parts that AppHelpers.kt uses: the receiver of two generated ChatRoom
// DAO queries, and RelationUtil's key map (an androidx.collection map). No path of the app reaches
// them: members as called.
package obfuscated.billing

import androidx.collection.SimpleArrayMap

abstract class ChatRoomStore {
    abstract val database: Any

    abstract fun resolveRooms(ids: List<*>): Any?
}

class MessageMap(capacity: Int) : SimpleArrayMap<Any?, Any?>(capacity) {
    val entryCount: Int
        get() = size()
}
