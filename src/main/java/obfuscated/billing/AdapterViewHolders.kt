package obfuscated.billing

/** The view holders of MultiTypeAdapter and ChatRoomAdapter: each row keeps its binding. */
class ChatRoomSettingsViewHolder(@JvmField val binding: ItemChatRoomSettingsBinding) : ViewHolderBase(binding.root)

class ChatRoomViewHolder(@JvmField val binding: ItemChatRoomBinding) : ViewHolderBase(binding.root)

class NativeAdViewHolder(@JvmField val binding: ItemNativeAdTemplateBinding) : ViewHolderBase(binding.root)

class FaqViewHolder(@JvmField val binding: ItemFaqBinding) : ViewHolderBase(binding.root)

class HeaderViewHolder(@JvmField val binding: HeaderPhotoGalleryBinding) : ViewHolderBase(binding.root)

class PhotoGalleryViewHolder(@JvmField val binding: ItemPhotoGalleryBinding) : ViewHolderBase(binding.root)

class PhotoViewHolder(@JvmField val binding: ItemPhotoBinding) : ViewHolderBase(binding.root)

class SubscriptionProductViewHolder(@JvmField val binding: ItemSubscriptionProductBinding) : ViewHolderBase(binding.root)

class DateLineViewHolder(@JvmField val binding: ItemDateLineBinding) : ViewHolderBase(binding.root)

class NoticeViewHolder(@JvmField val binding: ItemNoticeBinding) : ViewHolderBase(binding.root)

class MessageOtherViewHolder(@JvmField val binding: ItemMessageOtherBinding) : ViewHolderBase(binding.root)

class MessageSelfViewHolder(@JvmField val binding: ItemMessageSelfBinding) : ViewHolderBase(binding.root)
