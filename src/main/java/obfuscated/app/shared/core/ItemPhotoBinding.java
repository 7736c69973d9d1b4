package obfuscated.app.shared.core;

import android.view.View;
import android.widget.ImageView;

/**
 * item_photo's binding as the viewer mapper builds it (obfuscated.billing.ItemPhotoBinding): the root and its bound image (slots 0
 * and 1); variable item (dirty bit 1).
 */
public class ItemPhotoBinding extends obfuscated.billing.ItemPhotoBinding {
    public ItemPhotoBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private ItemPhotoBinding(View root, Object[] bindings) {
        super(null, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        photoImage.setTag(null);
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
        obfuscated.billing.ChatScreenBindings.bindViewerPhoto(this);
    }
}
