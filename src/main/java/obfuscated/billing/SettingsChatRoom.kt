package obfuscated.billing

import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/**
 * A room as the alarm and hidden-room settings lists show it (item_chat_room_settings). Tapping
 * the row runs [callback] (the screen's showOptionSelectionDialog), which is not part of equality.
 */
data class SettingsChatRoom(
    val id: String,
    val name: String,
    val imagePath: String?,
    val isGroupChat: Boolean,
    val alarmEnabled: Boolean,
    val hidden: Boolean,
) {
    @JvmField
    var callback: Function1<SettingsChatRoom, Any?>? = null

    /** The row's click. */
    fun onClick() {
        callback?.invoke(this)
    }
}

/** A ChatRoom row as a settings list item. */
object ChatRoomMapper {
    @JvmStatic
    fun toItem(entity: ChatRoomEntity) = SettingsChatRoom(entity.id, entity.name, entity.iconFile, entity.notify, entity.alert, entity.muted)
}

/** kotlin.collections' collectionSizeOrDefault. */
object IterableSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int = 10): Int = if (items is Collection<*>) items.size else default
}
