/*
 * Assigns binding slots to fifteen views of the settings layout by id, and forwards ten of them to
 * the abstract settings binding.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.norvebex.preview.R;

/** activity_settings' binding: its views by id (slots 1-15); the layout has no variables. */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    /**
     * tvTitle, headerGuide, tvSubtitle, bottomLayout and tvVersionLabel get slots here but no
     * constructor parameter, so only the ten menu, button and version views are kept.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.headerGuide, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.firstMenuLayout, 5);
        sViewsWithIds.put(R.id.btnSubscription, 6);
        sViewsWithIds.put(R.id.secondMenuLayout, 7);
        sViewsWithIds.put(R.id.thirdMenuLayout, 8);
        sViewsWithIds.put(R.id.reviewLayout, 9);
        sViewsWithIds.put(R.id.fourthMenuLayout, 10);
        sViewsWithIds.put(R.id.fifthMenuLayout, 11);
        sViewsWithIds.put(R.id.customerLayout, 12);
        sViewsWithIds.put(R.id.bottomLayout, 13);
        sViewsWithIds.put(R.id.tvVersionLabel, 14);
        sViewsWithIds.put(R.id.tvVersion, 15);
    }

    /**
     * The parameter order follows the base constructor, not the slot order: secondMenuLayout, slot
     * 7, comes before btnBack, slot 1.
     */
    public ActivitySettingsBindingImpl(Object bindingComponent, View root, ConstraintLayout secondMenuLayout, ImageView btnBack,
            ConstraintLayout firstMenuLayout, ConstraintLayout btnSubscription, ConstraintLayout customerLayout,
            ConstraintLayout thirdMenuLayout, ConstraintLayout fourthMenuLayout, ConstraintLayout reviewLayout,
            ConstraintLayout fifthMenuLayout, AppCompatTextView tvVersion) {
        // Passes 0 as the local field count, since this layout has no variables to observe.
        super(bindingComponent, root, 0, secondMenuLayout, btnBack, firstMenuLayout, btnSubscription, customerLayout,
                thirdMenuLayout, fourthMenuLayout, reviewLayout, fifthMenuLayout, tvVersion);
    }
}
