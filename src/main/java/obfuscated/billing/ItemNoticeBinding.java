/*
 * Declares the notice row's text view and an untyped item. ItemNoticeBindingImpl supplies setItem,
 * and its executeBindings hands the binding to ChatScreenBindings.bindNotice.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of item_notice: a notice row (the room's notice or a system message). */
public abstract class ItemNoticeBinding extends ViewDataBinding {
    public final TextView noticeText;
    /**
     * Typed Object; reading it back needs a cast.
     */
    protected Object mItem;

    /**
     * ItemNoticeBindingImpl passes a null binding component and 0 for localFieldCount.
     */
    protected ItemNoticeBinding(Object bindingComponent, View root, int localFieldCount, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.noticeText = noticeText;
    }

    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(Object item);

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_notice, root, attachToRoot);
    }
}
