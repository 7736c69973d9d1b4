/*
 * Binds activity_tutorial and exposes only the divider view as a field; the id table gives seven
 * ids slots 1 to 7, with line at 3.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;

/** The binding of activity_tutorial (the screen finds its pager, indicator and button by id): the line, no variables. */
public class ActivityTutorialBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.bottomLayout, 1);
        viewsWithIds.put(R.id.startTv, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.guideTop, 4);
        viewsWithIds.put(R.id.guideBottom, 5);
        viewsWithIds.put(R.id.methodVp, 6);
        viewsWithIds.put(R.id.indicator, 7);
    }

    public final View line;

    /**
     * Passes 0 observable local fields, matching a layout without variables.
     */
    public ActivityTutorialBinding(Object bindingComponent, View root, View line) {
        super(bindingComponent, root, 0);
        this.line = line;
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding it maps to this layout and the generic call casts it
        // to this class, so a different mapped class fails here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_tutorial, root, attachToRoot);
    }
}
