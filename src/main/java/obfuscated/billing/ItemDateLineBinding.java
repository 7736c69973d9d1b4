/*
 * Declares the date line's single text view and an untyped item. ItemDateLineBindingImpl supplies
 * setItem and rebinding, and inflate builds the row from item_date_line.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of item_date_line: a date line between two days' messages. */
public abstract class ItemDateLineBinding extends ViewDataBinding {
    public final TextView dateText;
    /**
     * Typed Object, so any value can be set, but reading it back needs a cast.
     */
    protected Object mItem;

    protected ItemDateLineBinding(Object bindingComponent, View root, int localFieldCount, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
    }

    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(Object item);

    public static ItemDateLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_date_line, root, attachToRoot);
    }
}
