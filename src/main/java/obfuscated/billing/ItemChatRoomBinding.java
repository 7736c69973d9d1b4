package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/**
 * The binding of item_chat_room, a row of the main screen's list. Variable item (a ChatRoom, dirty
 * bit 1): executeBindings shows its thumbnail, name, alarm-off, favourite and group marks, latest
 * message, time and unread count, and makes a click or a long click run its onClickAction or
 * onLongClickAction with the room.
 */
public class ItemChatRoomBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleEndBarrier, 9);
        viewsWithIds.put(R.id.thumbnailEndGuide, 10);
    }

    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView statusImage;
    public final TextView descriptionText;
    public final AppCompatImageView markImage;
    public final TextView infoText;
    public final ImageView thumbnailImage;
    public final TextView countText;
    protected ChatRoom mItem;

    public ItemChatRoomBinding(Object bindingComponent, View root, ImageView iconImage, TextView titleText,
            ImageView statusImage, TextView descriptionText, AppCompatImageView markImage, TextView infoText,
            ImageView thumbnailImage, TextView countText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.statusImage = statusImage;
        this.descriptionText = descriptionText;
        this.markImage = markImage;
        this.infoText = infoText;
        this.thumbnailImage = thumbnailImage;
        this.countText = countText;
    }

    public ChatRoom getItem() {
        return mItem;
    }

    public void setItem(ChatRoom item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        RowBindings.bindChatRoom(this, mItem);
    }

    public static ItemChatRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_room, root, attachToRoot);
    }
}
