/*
 * The gallery header's binding. The title text view sits at slot 1, and with no observed fields
 * everything is passed straight to the shared header binding.
 */
package obfuscated.app.shared.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import kr.co.norvebex.preview.R;

/** header_photo_gallery's binding as the gallery mapper builds it (obfuscated.billing.HeaderPhotoGalleryBinding). */
public class HeaderPhotoGalleryBinding extends obfuscated.billing.HeaderPhotoGalleryBinding {
    public static final SparseIntArray INCLUDES;

    static {
        INCLUDES = new SparseIntArray();
        INCLUDES.put(R.id.title, 1);
    }

    public HeaderPhotoGalleryBinding(Object bindingComponent, View root, TextView title) {
        super(bindingComponent, root, 0, title);
    }
}
