/*
 * One RecyclerView list adapter serves several different lists, and the viewType field, fixed in
 * the constructor, chooses which one. getItemViewType, onCreateViewHolder and onBindViewHolder
 * each branch on that field first. For the two mixed lists, 1 and 3, they also branch on a
 * per-item type, so the values these three methods use must agree. Each holder wraps a data
 * binding, and binding a row sets its item or native ad on that binding.
 */
package obfuscated.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

class MultiTypeAdapter : ListAdapterBase<Any, ViewHolder> {

    // Selects which list this adapter serves; each value has its own items, layouts and view holders.
    val viewType: Int

    /**
     * The no-argument form uses ItemCallbacks as the diff callback and serves list 0.
     */
    constructor()
        : super(ItemCallbacks) {
        this.viewType = 0
    }

    constructor(diffCallback: DiffCallback, viewType: Int) : super(diffCallback){
        this.viewType = viewType
    }

    /**
     * Lists 0, 2 and 4, and any other value, hold one kind of row, so they keep the inherited
     * type, which onCreateViewHolder ignores for them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> super.getItemViewType(position)
            1 -> {
                // Every item in list 1 must be a MainItem, and layout resource ids double as its
                // view types, so onCreateViewHolder has to match those same ids.
                val item = getItem(position) as MainItem

                when (item) {
                    is ChatRoom -> R.layout.item_chat_room
                    is NativeAdItem -> R.layout.item_native_ad
                }
            }
            2 -> super.getItemViewType(position)
            3 -> {
                val item = getItem(position) as ListItem
                // The enum ordinal becomes the view type. An item whose type has ordinal 0 gets a
                // header holder, and ordinal 1 gets a gallery photo holder. Any other ordinal,
                // from an added or reordered constant, reaches the throwing branch in
                // onCreateViewHolder.
                item.type.ordinal
            }
            4 -> super.getItemViewType(position)
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This branches on this.viewType, the list kind. The viewType parameter is the per-item
        // value from getItemViewType and matters only for lists 1 and 3.
        return when (this.viewType) {
            0 -> {
                val binding: ItemChatRoomSettingsBinding = ItemChatRoomSettingsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                ChatRoomSettingsViewHolder(binding)
            }
            1 -> {
                when (viewType) {
                    R.layout.item_chat_room -> {
                        val binding: ItemChatRoomBinding = ItemChatRoomBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )

                        ChatRoomViewHolder(binding)
                    }
                    R.layout.item_native_ad -> {
                        val binding: ItemNativeAdTemplateBinding =
                            ItemNativeAdTemplateBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )

                        NativeAdViewHolder(binding)
                    }
                    else -> {
                        // This is reached only when getItemViewType returned something other than
                        // the two layout ids.
                        throw IllegalArgumentException("onCreateViewHolder() :: Unknown viewType=$viewType")
                    }
                }
            }
            2 -> {
                val binding: ItemFaqBinding = ItemFaqBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                FaqViewHolder(binding)
            }
            3 -> {
                when (viewType) {
                    0 -> {
                        val binding: HeaderPhotoGalleryBinding =
                            HeaderPhotoGalleryBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )

                        HeaderViewHolder(binding)
                    }
                    1 -> {
                        val binding: ItemPhotoGalleryBinding =
                            ItemPhotoGalleryBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )

                        PhotoGalleryViewHolder(binding)
                    }
                    else -> {
                        throw IllegalArgumentException("Unknown viewType=$viewType")
                    }
                }
            }
            4 -> {
                val binding: ItemPhotoBinding =
                    ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                PhotoViewHolder(binding)
            }
            else -> {
                // Every viewType outside 0 to 4 is treated as the subscription product list.
                val binding: ItemSubscriptionProductBinding =
                    ItemSubscriptionProductBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                SubscriptionProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each branch casts the holder and the item to the types created by the matching
        // onCreateViewHolder branch, so a list fed the wrong item class throws ClassCastException.
        when (viewType) {
            0 -> {
                val viewHolder = holder as ChatRoomSettingsViewHolder

                val item: SettingsChatRoom = getItem(position) as SettingsChatRoom
                viewHolder.binding.item = item
                viewHolder.binding.executePendingBindings()
            }
            1 -> {
                // The holder's class picks the branch here, not the item's. Both come from the
                // view type of the same position, so the item cast below matches the holder.
                if (holder is ChatRoomViewHolder) {
                    val chatRoomViewHolder: ChatRoomViewHolder = holder
                    val item: ChatRoom = getItem(position) as ChatRoom
                    chatRoomViewHolder.binding.item = item
                    chatRoomViewHolder.binding.executePendingBindings()
                } else if (holder is NativeAdViewHolder) {
                    val nativeAdViewHolder: NativeAdViewHolder = holder
                    val item: NativeAdItem = getItem(position) as NativeAdItem
                    // Ad rows pass the native ad straight to the ad view instead of going through
                    // a data-binding variable.
                    nativeAdViewHolder.binding.adView.setNativeAd(item.nativeAd)
                }
            }
            2 -> {
                val faqViewHolder: FaqViewHolder = holder as FaqViewHolder
                val item: Faq = getItem(position) as Faq
                faqViewHolder.binding.item = item
                faqViewHolder.binding.executePendingBindings()
            }
            3 -> {
                bindGalleryItem(holder, position)
            }
            4 -> {
                bindPhotoItem(holder, position)
            }
            else -> {
                val viewHolder = holder as SubscriptionProductViewHolder
                val item: ProductUiModel = getItem(position) as ProductUiModel
                viewHolder.binding.item = item

                // The container and each of its children mirror the product's selected and enabled state.
                viewHolder.binding.container.isSelected = item.selected
                viewHolder.binding.container.children.forEach { it.isSelected = item.selected }
                viewHolder.binding.container.isEnabled = item.enabled
                viewHolder.binding.container.children.forEach { it.isEnabled = item.enabled }
                // Runs the pending bindings right away, so the row already shows this product's
                // values and states when it is laid out.
                viewHolder.binding.executePendingBindings()
            }
        }
    }

    private fun bindGalleryItem(holder: ViewHolder, position: Int) {
        // Header rows and photo rows in list 3 both hold a ListItem, and the holder type decides
        // whether the title or the photo is read.
        if (holder is HeaderViewHolder) {
            val headerViewHolder: HeaderViewHolder = holder
            val item: ListItem = getItem(position) as ListItem
            // Header rows must carry a title, or the !! throws NullPointerException.
            val title: String = item.title!!
            headerViewHolder.binding.title.text = title
        } else if (holder is PhotoGalleryViewHolder) {
            val photoGalleryViewHolder: PhotoGalleryViewHolder = holder
            // Photo rows must carry a photo, or this throws NullPointerException.
            val photoListItem: PhotoEntry = (getItem(position) as ListItem).photo!!
            photoGalleryViewHolder.binding.item = photoListItem
            photoGalleryViewHolder.binding.executePendingBindings()
        }
    }

    private fun bindPhotoItem(holder: ViewHolder, position: Int) {
        // The item is set without calling executePendingBindings, so data binding applies it on
        // its own schedule.
        val photoViewHolder = holder as PhotoViewHolder
        val item: ImageMessage = getItem(position) as ImageMessage
        photoViewHolder.binding.item = item
    }
}
