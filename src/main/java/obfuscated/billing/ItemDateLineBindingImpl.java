/*
 * Builds the date line binding from an already inflated root. The public constructor forwards to a
 * private one, because mapBindings must fill the two slots (root and text) before super() can
 * receive the text view. The tags are then cleared, the root is tagged with this binding, and
 * invalidateAll schedules the first executeBindings.
 */
package obfuscated.billing;

import android.view.View;
import android.widget.TextView;

/** item_date_line's binding: the root and its bound text (slots 0 and 1); variable item (dirty bit 1). */
public class ItemDateLineBindingImpl extends ItemDateLineBinding {
    public ItemDateLineBindingImpl(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private ItemDateLineBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Object item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ChatScreenBindings.bindDateLine(this);
    }
}
