/*
 * Declares the two FAQ views that callers may use. Its static inflate method builds activity_faq
 * through DataBindingUtil and returns the binding produced for that layout. Subclasses supply the
 * views and the local field count through the protected constructor.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

/** The binding of activity_faq (its Impl is ActivityFaqBinding): the back button and the list of questions. */
public abstract class ActivityFaqBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;

    protected ActivityFaqBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            RecyclerView recyclerView) {
        // localFieldCount tells ViewDataBinding how many observable values to track.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    public static ActivityFaqBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as ActivityFaqBindingBase, so a binding of any other type
        // for this layout would fail with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_faq, root, attachToRoot);
    }
}
