/*
 * Declares one gallery cell's image view and an untyped item. Subclasses supply setItem, and
 * inflate creates the cell from item_photo_gallery.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import kr.co.norvebex.preview.R;

/** The binding of item_photo_gallery: a photo of the gallery grid. */
public abstract class ItemPhotoGalleryBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView photoImage;
    protected Object mItem;

    protected ItemPhotoGalleryBinding(Object bindingComponent, View root, int localFieldCount, ImageView photoImage) {
        super(bindingComponent, root, localFieldCount);
        this.photoImage = photoImage;
    }

    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(Object item);

    /**
     * DataBindingUtil.inflate is generic, so its result is cast to this type on return. A binding
     * of any other class for item_photo_gallery would fail there with ClassCastException.
     */
    public static ItemPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_photo_gallery, root, attachToRoot);
    }
}
