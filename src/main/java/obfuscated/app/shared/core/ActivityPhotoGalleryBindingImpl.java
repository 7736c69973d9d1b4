/*
 * The concrete gallery binding. setItems stores the value, sets dirty bit 1 and asks for a rebind.
 * executeBindings then hands the whole binding to ChatScreenBindings.bindPhotoGallery.
 */
package obfuscated.app.shared.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;

/**
 * activity_photo_gallery's binding as the gallery mapper builds it; variable items (dirty bit 1), the
 * loaded state's items. Slots 2 to 7 are the shimmer's placeholder rows.
 */
public class ActivityPhotoGalleryBindingImpl extends ActivityPhotoGalleryBinding {
    /**
     * Maps view ids to slots 8 through 19. The table is filled once, when the class loads.
     */
    public static final SparseIntArray INCLUDES;

    static {
        INCLUDES = new SparseIntArray();
        INCLUDES.put(R.id.backButton, 8);
        INCLUDES.put(R.id.retryLayout, 9);
        INCLUDES.put(R.id.headerLayout, 10);
        INCLUDES.put(R.id.headerDivider, 11);
        INCLUDES.put(R.id.emptyIcon, 12);
        INCLUDES.put(R.id.emptyText, 13);
        INCLUDES.put(R.id.photoGridView, 14);
        INCLUDES.put(R.id.photoEmptyContainer, 15);
        INCLUDES.put(R.id.photoGridLayout, 16);
        INCLUDES.put(R.id.photoGridShimmerView, 17);
        INCLUDES.put(R.id.dateIndicator, 18);
        INCLUDES.put(R.id.shimmerContent, 19);
    }

    public ActivityPhotoGalleryBindingImpl(Object bindingComponent, View root, ImageView backButton, TextView titleText,
            DateToastView dateIndicator, LinearLayout retryLayout, ConstraintLayout photoEmptyContainer,
            ShimmerFrameLayout photoGridShimmerView, RecyclerView photoGridView) {
        // Passes 0 observed fields, because items is a plain variable. A new value reaches the
        // views only through a setItems call.
        super(bindingComponent, root, 0, backButton, titleText, dateIndicator, retryLayout, photoEmptyContainer,
                photoGridShimmerView, photoGridView);
    }

    @Override
    public void setItems(Object items) {
        // The field is written before the flag is set, so the rebind requested below sees the new
        // value.
        mItems = items;
        // The OR sets bit 1 and keeps any other pending bits. The update is made while holding the
        // binding's own lock.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // This schedules executeBindings instead of binding at once. Several setItems calls before
        // the next frame therefore lead to one bind.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        obfuscated.billing.ChatScreenBindings.bindPhotoGallery(this);
    }
}
