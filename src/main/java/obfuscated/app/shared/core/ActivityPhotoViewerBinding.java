/*
 * Builds the photo viewer's binding from views already found. The static table numbers the
 * viewer's id-bearing views 3 through 9, and the constructor passes every view on to
 * PhotoViewerBinding with no observed fields.
 */
package obfuscated.app.shared.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.photoviewer.ui.MyConstraintLayout;

/** activity_photo_viewer's binding as the viewer mapper builds it (obfuscated.billing.PhotoViewerBinding). */
public class ActivityPhotoViewerBinding extends obfuscated.billing.PhotoViewerBinding {
    public static final SparseIntArray INCLUDES;

    static {
        INCLUDES = new SparseIntArray();
        INCLUDES.put(R.id.photoContainer, 3);
        INCLUDES.put(R.id.viewPager, 4);
        INCLUDES.put(R.id.topBar, 5);
        INCLUDES.put(R.id.closeButton, 6);
        INCLUDES.put(R.id.downloadButton, 7);
        INCLUDES.put(R.id.bottomBar, 8);
        INCLUDES.put(R.id.shareButton, 9);
    }

    public ActivityPhotoViewerBinding(Object bindingComponent, View root, ConstraintLayout bottomBar, ImageView closeButton,
            ImageView downloadButton, TextView shareButton, TextView subtitleText, ViewPager2 viewPager,
            MyConstraintLayout photoContainer, TextView titleText, ConstraintLayout topBar) {
        // The argument order must match PhotoViewerBinding's parameters. Several of them share a
        // type, so swapping closeButton and downloadButton (both ImageView) would still compile
        // but bind the wrong views.
        super(bindingComponent, root, 0, bottomBar, closeButton, downloadButton, shareButton, subtitleText, viewPager,
                photoContainer, titleText, topBar);
    }
}
