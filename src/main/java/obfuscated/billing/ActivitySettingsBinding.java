/*
 * Abstract base for the settings screen's binding. It keeps ten views in public final fields that
 * callers reach directly. Its inflate method builds the layout through DataBindingUtil, which
 * returns the concrete binding. The concrete subclass supplies the views and the local field count
 * through the protected constructor.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kr.co.norvebex.preview.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The binding of activity_settings (its Impl is ActivitySettingsBindingImpl): the back button, the menu rows and the version. */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned, so code holding this binding
     * may keep references to these views.
     */
    public final ConstraintLayout secondMenuLayout;
    public final ImageView btnBack;
    public final ConstraintLayout firstMenuLayout;
    public final ConstraintLayout btnSubscription;
    public final ConstraintLayout customerLayout;
    public final ConstraintLayout thirdMenuLayout;
    public final ConstraintLayout fourthMenuLayout;
    public final ConstraintLayout reviewLayout;
    public final ConstraintLayout fifthMenuLayout;
    public final AppCompatTextView tvVersion;

    /**
     * Subclasses must pass the views in exactly this order. Eight of them are ConstraintLayouts,
     * so a swapped pair would compile and bind the wrong view.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout secondMenuLayout,
            ImageView btnBack, ConstraintLayout firstMenuLayout, ConstraintLayout btnSubscription, ConstraintLayout customerLayout,
            ConstraintLayout thirdMenuLayout, ConstraintLayout fourthMenuLayout, ConstraintLayout reviewLayout,
            ConstraintLayout fifthMenuLayout, AppCompatTextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.secondMenuLayout = secondMenuLayout;
        this.btnBack = btnBack;
        this.firstMenuLayout = firstMenuLayout;
        this.btnSubscription = btnSubscription;
        this.customerLayout = customerLayout;
        this.thirdMenuLayout = thirdMenuLayout;
        this.fourthMenuLayout = fourthMenuLayout;
        this.reviewLayout = reviewLayout;
        this.fifthMenuLayout = fifthMenuLayout;
        this.tvVersion = tvVersion;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot);
    }
}
