package obfuscated.app.shared.core;

import android.view.View;
import android.widget.ImageView;

/**
 * item_photo_gallery's binding as the gallery mapper builds it (obfuscated.billing.ItemPhotoGalleryBinding): the root and its bound image (slots 0
 * and 1); variable item (dirty bit 1).
 */
public class ItemPhotoGalleryBinding extends obfuscated.billing.ItemPhotoGalleryBinding {
    public ItemPhotoGalleryBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private ItemPhotoGalleryBinding(View root, Object[] bindings) {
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
        obfuscated.billing.ChatScreenBindings.bindGalleryPhoto(this);
    }
}
