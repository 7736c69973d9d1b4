package obfuscated.billing

import android.view.View
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

/**
 * The binding expressions of the list rows whose variable item is another screen's model
 * (executeBindings of ItemChatRoomBinding, ItemChatRoomSettingsBindingImpl and
 * ItemSubscriptionProductBindingImpl): each shows [item], or an empty row for null.
 */
object RowBindings {
    /** item_chat_room: thumbnail, name, alarm-off/favourite/group marks, latest message, time, unread count; click and long click. */
    @JvmStatic
    fun bindChatRoom(binding: ItemChatRoomBinding, item: ChatRoom?) {
        loadThumbnail(binding.thumbnailImage.context, item?.imageUrl, binding.thumbnailImage)
        binding.titleText.text = item?.name
        binding.statusImage.visibility = if (item != null && !item.alarmEnabled) View.VISIBLE else View.GONE
        binding.iconImage.visibility = if (item != null && item.isFavorite) View.VISIBLE else View.GONE
        binding.markImage.visibility = if (item != null && item.isGroupChat) View.VISIBLE else View.GONE
        binding.descriptionText.text = item?.lastMessage
        binding.infoText.text = if (item == null) null else timeText(item.lastMessageTime)
        binding.countText.text = item?.unreadCountText
        binding.countText.visibility = if (item != null && item.unreadCount > 0) View.VISIBLE else View.GONE
        binding.root.setOnClickListener(if (item == null) null else View.OnClickListener { item.onClickAction?.invoke(item) })
        binding.root.setOnLongClickListener(if (item == null) null else View.OnLongClickListener {
            item.onLongClickAction?.invoke(item)
            true
        })
    }

    /** item_chat_room_settings: thumbnail, name, the room's alarm (or hidden) state; a click runs its callback. */
    @JvmStatic
    fun bindSettingsChatRoom(binding: ItemChatRoomSettingsBinding, item: SettingsChatRoom?) {
        loadThumbnail(binding.iconImage.context, item?.imagePath, binding.iconImage)
        binding.nameText.text = item?.name
        binding.descriptionText.text = when {
            item == null -> null
            item.hidden -> "숨김"
            item.alarmEnabled -> "알림 켜짐"
            else -> "알림 꺼짐"
        }
        binding.root.setOnClickListener(if (item == null) null else View.OnClickListener { item.onClick() })
    }

    /** item_subscription_product: name, period with the price per day, and price; a click runs its onBuyClick. */
    @JvmStatic
    fun bindProduct(binding: ItemSubscriptionProductBinding, item: ProductUiModel?) {
        binding.titleText.text = item?.name
        binding.periodText.text = item?.let { "${it.periodText} · ${it.dailyPriceText}" }
        binding.priceText.text = item?.priceText
        binding.productLayout.setOnClickListener(if (item == null) null else View.OnClickListener { item.onBuyClick(item) })
    }

    private fun loadThumbnail(context: android.content.Context, path: String?, view: android.widget.ImageView) {
        if (path == null) {
            view.setImageResource(R.drawable.chat_room_thumbnail_placeholder)
        } else {
            Glide.with(context).load(path).placeholder(R.drawable.chat_room_thumbnail_placeholder).circleCrop().into(view)
        }
    }

    /** A message time as the list shows it: "오후 3:25" today, "5월 3일" this year, "2023. 5. 3." before. */
    @JvmStatic
    fun timeText(time: Long): String {
        if (time <= 0L) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy. M. d."
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "M월 d일"
            else -> "a h:mm"
        }
        return SimpleDateFormat(pattern, Locale.KOREAN).format(Date(time))
    }
}
