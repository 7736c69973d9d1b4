/*
 * Declares the photo gallery screen's binding. It exposes the views the screen uses as final
 * fields and holds the items variable. Storing items and running the bindings are left to the
 * subclass, ActivityPhotoGalleryBindingImpl. inflate returns whatever binding DataBindingUtil maps
 * to activity_photo_gallery.
 */
package obfuscated.app.shared.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The binding of activity_photo_gallery. */
public abstract class ActivityPhotoGalleryBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleText;
    public final DateToastView dateIndicator;
    public final LinearLayout retryLayout;
    public final ConstraintLayout photoEmptyContainer;
    public final ShimmerFrameLayout photoGridShimmerView;
    public final RecyclerView photoGridView;
    /**
     * The field is typed Object, so it holds whatever value setItems is given. It is null until
     * setItems is first called.
     */
    protected Object mItems;

    /**
     * The subclass chooses localFieldCount. The view fields are set once here and never change
     * afterwards.
     */
    protected ActivityPhotoGalleryBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TextView titleText, DateToastView dateIndicator, LinearLayout retryLayout, ConstraintLayout photoEmptyContainer,
            ShimmerFrameLayout photoGridShimmerView, RecyclerView photoGridView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.dateIndicator = dateIndicator;
        this.retryLayout = retryLayout;
        this.photoEmptyContainer = photoEmptyContainer;
        this.photoGridShimmerView = photoGridShimmerView;
        this.photoGridView = photoGridView;
    }

    /**
     * This only reads the field. It does not trigger a rebind, and it may return a value the views
     * do not yet show.
     */
    public Object getItems() {
        return mItems;
    }

    /**
     * In ActivityPhotoGalleryBindingImpl this stores the value in mItems and schedules a rebind.
     */
    public abstract void setItems(Object items);

    public static ActivityPhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_photo_gallery, root, attachToRoot);
    }
}
