/*
 * Declares the views of another member's message row and an untyped item.
 * ItemMessageOtherBindingImpl supplies setItem, which raises dirty bit 1 and requests a rebind.
 * Its executeBindings then passes the whole binding to ChatScreenBindings.bindMessageOther, which
 * reads the item and the views from it.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of item_message_other: another member's message row. */
public abstract class ItemMessageOtherBinding extends ViewDataBinding {
    public final AppCompatImageView contentImage;
    public final AppCompatEditText messageBubble;
    public final AppCompatImageView messageTypeIcon;
    public final TextView nameText;
    public final ImageView profileImage;
    public final TextView timeText;
    public final TextView unreadMarkText;
    /**
     * Typed Object so any message value fits; anything reading it needs a cast.
     */
    protected Object mItem;

    /**
     * Takes the seven views in a fixed order that ItemMessageOtherBindingImpl repeats. A swap
     * between arguments of the same type, such as timeText and unreadMarkText, would compile and
     * put data in the wrong view.
     */
    protected ItemMessageOtherBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView contentImage,
            AppCompatEditText messageBubble, AppCompatImageView messageTypeIcon, TextView nameText, ImageView profileImage,
            TextView timeText, TextView unreadMarkText) {
        super(bindingComponent, root, localFieldCount);
        this.contentImage = contentImage;
        this.messageBubble = messageBubble;
        this.messageTypeIcon = messageTypeIcon;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.timeText = timeText;
        this.unreadMarkText = unreadMarkText;
    }

    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(Object item);

    public static ItemMessageOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_message_other, root, attachToRoot);
    }
}
