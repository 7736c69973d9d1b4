/*
 * Declares the bubble and time views of the user's own message row and an untyped item.
 * ItemMessageSelfBindingImpl supplies setItem and passes the whole binding to
 * ChatScreenBindings.bindMessageSelf on each rebind.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of item_message_self: the user's own message row. */
public abstract class ItemMessageSelfBinding extends ViewDataBinding {
    public final AppCompatEditText messageBubble;
    public final TextView timeText;
    protected Object mItem;

    /**
     * Takes messageBubble before timeText. ItemMessageSelfBindingImpl forwards them in that order,
     * along with a localFieldCount of 0.
     */
    protected ItemMessageSelfBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText messageBubble,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.messageBubble = messageBubble;
        this.timeText = timeText;
    }

    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(Object item);

    public static ItemMessageSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_message_self, root, attachToRoot);
    }
}
