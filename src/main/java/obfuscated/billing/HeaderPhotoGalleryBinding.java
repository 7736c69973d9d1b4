/*
 * An abstract binding that keeps the date header's title text view. The protected constructor
 * receives the view, and inflate builds a binding from the header layout.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import kr.co.norvebex.preview.R;

/** The binding of header_photo_gallery: the date heading of a group of photos. */
public abstract class HeaderPhotoGalleryBinding extends androidx.databinding.ViewDataBinding {
    public final TextView title;

    protected HeaderPhotoGalleryBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    /**
     * DataBindingUtil picks the concrete binding for this layout. With attachToRoot true, the view
     * is added to root at once.
     */
    public static HeaderPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_photo_gallery, root, attachToRoot);
    }
}
