package obfuscated.app.shared.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;

/** activity_photo_gallery's binding under the name PhotoGalleryActivity uses (obfuscated.billing.PhotoGalleryBinding). */
public abstract class ActivityPhotoGalleryBinding extends obfuscated.billing.PhotoGalleryBinding {
    protected ActivityPhotoGalleryBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TextView titleText, DateToastView dateIndicator, LinearLayout retryLayout, ConstraintLayout photoEmptyContainer,
            ShimmerFrameLayout photoGridShimmerView, RecyclerView photoGridView) {
        super(bindingComponent, root, localFieldCount, backButton, titleText, dateIndicator, retryLayout,
                photoEmptyContainer, photoGridShimmerView, photoGridView);
    }
}
