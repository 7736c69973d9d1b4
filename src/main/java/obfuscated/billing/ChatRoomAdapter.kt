/*
 * Turns a list of chat items into RecyclerView rows of four kinds, and passes ChatItemDiff to the
 * base class to compare lists. getItemViewType uses a layout resource id as the view type: date
 * headers and notices get their own layouts, and messages are split by whether `user.isSelf` is
 * set. onCreateViewHolder inflates the binding that matches that id. onBindViewHolder then casts
 * the item by holder type and fills the binding. For messages from others it also sizes, tints and
 * loads image content, and for both message kinds it picks the bubble drawable from
 * `branch.ordinal`.
 */
package obfuscated.billing

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kr.co.norvebex.preview.R
import kotlin.math.roundToInt
import kr.co.norvebex.preview.feature.chatroom.model.Item
import kr.co.norvebex.preview.feature.chatroom.model.Item.DateHeader
import kr.co.norvebex.preview.feature.chatroom.model.Item.Notice
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

class ChatRoomAdapter(
    val context: Context
) : ListAdapterBase<Item, ViewHolder>(ChatItemDiff) {

    /**
     * `viewType` is one of the layout ids returned by getItemViewType, so each branch here matches
     * one there; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_date_line -> DateLineViewHolder(
                ItemDateLineBinding.inflate(inflater, parent, false)
            )
            R.layout.item_notice -> NoticeViewHolder(
                ItemNoticeBinding.inflate(inflater, parent, false)
            )
            R.layout.item_message_other -> MessageOtherViewHolder(
                ItemMessageOtherBinding.inflate(inflater, parent, false)
            )
            R.layout.item_message_self -> MessageSelfViewHolder(
                ItemMessageSelfBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type (viewType=$viewType)")
        }
    }

    /**
     * Each cast is sound only because getItemViewType chose this holder's type from the same item;
     * if the two disagree, the cast fails with ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is DateLineViewHolder -> {
                val item = getItem(position) as DateHeader
                holder.binding.item = item
            }

            is NoticeViewHolder -> {
                val item = getItem(position) as Notice
                holder.binding.item = item
            }

            is MessageOtherViewHolder -> {
                val item = getItem(position) as Message
                if (item.isImage()) {
                    // Only single images can be clicked; emoji and other image types stay inert.
                    holder.binding.contentImage.isClickable = item.type == MessageType.IMAGE_SINGLE
                    val isEmoji = item.type == MessageType.EMOJI
                    // For an image message, `!!` throws if `width` or `height` is null.
                    holder.binding.contentImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        if (isEmoji) {
                            // Emoji are drawn at twice their stored size, so a stored width of 40
                            // becomes a layout width of 80.
                            width = item.width!! * 2
                            height = item.height!! * 2
                        } else {
                            width = item.width!!
                            height = item.height!!
                        }
                    }
                    // Emoji sit on a transparent background, and every other image sits on white.
                    if (isEmoji) {
                        holder.binding.contentImage.backgroundTintList =
                            ColorStateList.valueOf(Color.TRANSPARENT)
                    } else {
                        holder.binding.contentImage.backgroundTintList =
                            ColorStateList.valueOf(Color.WHITE)
                    }
                    // The corner radius is 10dp turned into pixels using the system display
                    // metrics, so a density of 3.0 gives 30px. DiskCacheStrategy.NONE makes Glide
                    // skip its disk cache for these loads.
                    Glide.with(holder.itemView.context)
                        .asDrawable()
                        .load(item.imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    Resources.getSystem().displayMetrics
                                ).roundToInt()
                            )
                        )
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.binding.contentImage)
                }
                // The first three positions in a group show the bubble with a tail.
                when (item.branch.ordinal) {
                    0, 1, 2 -> {
                        holder.binding.messageBubble.setBackgroundResource(R.drawable.text_bubble)
                    }
                    // Ordinals 3 and 4 get the bubble without a tail.
                    3, 4 -> {
                        holder.binding.messageBubble.setBackgroundResource(R.drawable.text_bubble_notail)
                    }
                }
                holder.binding.item = item
                // Applies the bound values right away instead of on the next frame, so the row has
                // its final content before the RecyclerView measures it.
                holder.binding.executePendingBindings()
            }

            is MessageSelfViewHolder -> {
                val item = getItem(position) as Message
                // Your own messages use the same ordinal split as messages from others, but with
                // the yellow bubble drawables.
                when (item.branch.ordinal) {
                    0, 1, 2 -> {
                        holder.binding.messageBubble.setBackgroundResource(R.drawable.text_bubble_yellow)
                    }
                    3, 4 -> {
                        holder.binding.messageBubble.setBackgroundResource(R.drawable.text_bubble_notail_yellow)
                    }
                }
                holder.binding.item = item
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * The result is a layout id, so every id here must have a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DateHeader -> R.layout.item_date_line
            is Notice -> R.layout.item_notice
            is Message -> {
                if (item.user.isSelf) {
                    R.layout.item_message_self
                } else {
                    R.layout.item_message_other
                }
            }
        }
    }

    /**
     * Returns a new one-element list holding the message at that position, or an empty list for
     * date headers and notices.
     */
    fun getItemList(position: Int): ArrayList<Item> {
        val item = getItem(position)
        if (item is Message) {
            return arrayListOf<Item>().apply {
                add(item)
            }
        }
        return arrayListOf()
    }

}
