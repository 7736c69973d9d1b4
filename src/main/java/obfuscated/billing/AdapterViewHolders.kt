/*
 * Holds the row bindings of the list adapters: each of the twelve holders takes a binding and
 * gives its root to ViewHolder, so a row's views are reached through binding instead of
 * findViewById. @JvmField makes binding a plain public field for Java callers, with no getter.
 */
package obfuscated.billing

import androidx.recyclerview.widget.RecyclerView.ViewHolder

/** The view holders of MultiTypeAdapter and ChatRoomAdapter: each row keeps its binding. */
class ChatRoomSettingsViewHolder(@JvmField val binding: ItemChatRoomSettingsBinding) : ViewHolder(binding.root)

class ChatRoomViewHolder(@JvmField val binding: ItemChatRoomBinding) : ViewHolder(binding.root)

class NativeAdViewHolder(@JvmField val binding: ItemNativeAdTemplateBinding) : ViewHolder(binding.root)

class FaqViewHolder(@JvmField val binding: ItemFaqBinding) : ViewHolder(binding.root)

class HeaderViewHolder(@JvmField val binding: HeaderPhotoGalleryBinding) : ViewHolder(binding.root)

class PhotoGalleryViewHolder(@JvmField val binding: ItemPhotoGalleryBinding) : ViewHolder(binding.root)

class PhotoViewHolder(@JvmField val binding: ItemPhotoBinding) : ViewHolder(binding.root)

class SubscriptionProductViewHolder(@JvmField val binding: ItemSubscriptionProductBinding) : ViewHolder(binding.root)

class DateLineViewHolder(@JvmField val binding: ItemDateLineBinding) : ViewHolder(binding.root)

class NoticeViewHolder(@JvmField val binding: ItemNoticeBinding) : ViewHolder(binding.root)

/**
 * Messages from others and from the user have separate holders, so an adapter can give each its
 * own view type and layout.
 */
class MessageOtherViewHolder(@JvmField val binding: ItemMessageOtherBinding) : ViewHolder(binding.root)

class MessageSelfViewHolder(@JvmField val binding: ItemMessageSelfBinding) : ViewHolder(binding.root)
