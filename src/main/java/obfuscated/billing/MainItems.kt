package obfuscated.billing

import java.io.Serializable
import obfuscated.app.core.shared.NativeAdContent

/**
 * A row of the main screen's list (MultiTypeAdapter list 1): a chat room or a native ad. The JVM
 * signatures in the code call the room `feature/main/model/Item$ChatRoom`; the code names it
 * ChatRoom.
 */
sealed class MainItem

/**
 * One room with its latest message. [favoriteOrder] is Long.MAX_VALUE for a room that is not a
 * favourite (favourites sort first, in that order). The room travels to the long-press sheet in
 * its arguments, so it is Serializable; the row's actions are not.
 */
data class ChatRoom(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val imageUrl: String?,
    @JvmField val favoriteOrder: Long,
    @JvmField val alarmEnabled: Boolean,
    @JvmField val isGroupChat: Boolean,
    @JvmField val lastMessage: String,
    @JvmField val lastMessageTime: Long,
    @JvmField val unreadCount: Int,
) : MainItem(), Serializable {
    @Transient
    var onClickAction: ((ChatRoom) -> Any?)? = null

    @Transient
    var onLongClickAction: ((ChatRoom) -> Any?)? = null

    val isFavorite: Boolean get() = favoriteOrder < Long.MAX_VALUE

    /** The unread count as the row shows it ("300+" past 300); empty when there is none. */
    val unreadCountText: String get() = if (unreadCount <= 0) "" else if (unreadCount > 300) "300+" else unreadCount.toString()
}

/** A native ad row, shown by TemplateView (the ads stand-in never loads one). */
class NativeAdItem(val nativeAd: NativeAdContent) : MainItem()
