package obfuscated.billing

import androidx.recyclerview.widget.DiffUtil

/** Diffs of the main list: rooms are the same row when their ids are; ads by identity. */
object ChatRoomDiffs {
    @JvmField
    val callback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ChatRoom && newItem is ChatRoom) oldItem.id == newItem.id else oldItem === newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}

/** MultiTypeAdapter's default diff (the settings lists' rooms): the same row when the ids are. */
object ItemCallbacks : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is SettingsChatRoom && newItem is SettingsChatRoom) oldItem.id == newItem.id else oldItem === newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
