/*
 * Holds the photo viewer's views as final fields, set once by the protected constructor, and
 * inflates activity_photo_viewer through DataBindingUtil. PhotoViewerActions and
 * PageChangeCallback cast the activity's binding to this type to reach them: the pager holds the
 * pictures, the title and subtitle show the current picture's time and counter, and the top and
 * bottom bars are hidden and shown together.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.photoviewer.ui.MyConstraintLayout;

/** The binding of activity_photo_viewer (the data-binding compiler's ActivityPhotoViewerBinding). */
public abstract class PhotoViewerBinding extends ViewDataBinding {
    public final ConstraintLayout bottomBar;
    public final ImageView closeButton;
    public final ImageView downloadButton;
    public final TextView shareButton;
    public final TextView subtitleText;
    public final ViewPager2 viewPager;
    /**
     * A MyConstraintLayout rather than a plain ConstraintLayout, so its behaviour comes from that
     * class.
     */
    public final MyConstraintLayout photoContainer;
    public final TextView titleText;
    public final ConstraintLayout topBar;

    protected PhotoViewerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomBar,
            ImageView closeButton, ImageView downloadButton, TextView shareButton, TextView subtitleText, ViewPager2 viewPager,
            MyConstraintLayout photoContainer, TextView titleText, ConstraintLayout topBar) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        this.photoContainer = photoContainer;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    /**
     * Follows LayoutInflater: with attachToRoot false, root only supplies layout parameters.
     */
    public static PhotoViewerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_photo_viewer, root, attachToRoot);
    }
}
