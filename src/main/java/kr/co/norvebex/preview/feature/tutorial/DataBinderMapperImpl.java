/*
 * Maps the tutorial screen's layout resource to its binding class so data binding can build an
 * ActivityTutorialBinding for an inflated view. The static table gives the activity_tutorial
 * layout the internal id 1. getDataBinder looks the requested layout up there, checks the root
 * view's tag, maps the child views and returns a fully invalidated binding. collectDependencies
 * lists the mappers of other modules, so layouts missing from this table can be resolved by them.
 */
package kr.co.norvebex.preview.feature.tutorial;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityTutorialBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to small internal ids; SparseIntArray.get returns 0 for any id not
     * put here, which both lookups treat as a layout this mapper does not handle.
     */
    public static final SparseIntArray ACTIVITY_LAYOUT_IDS = new SparseIntArray(1);

    static {
        ACTIVITY_LAYOUT_IDS.put(R.layout.activity_tutorial, 1);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List collectDependencies() {
        // The initial capacity matches the five mappers added below.
        ArrayList list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
        list.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        list.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        list.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, R.layout.activity_tutorial yields 1, while any other layout yields 0 and
        // falls through to the final return null.
        int localizedLayoutId = ACTIVITY_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view with no tag was not inflated as a data-binding layout, so it is rejected
            // before anything is mapped.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The table holds only internal id 1, so any other positive value returns no binding.
            if (localizedLayoutId != 1) {
                return null;
            }
            // Only the tag variant ending in _0 is handled; any other tag falls through to the
            // IllegalArgumentException below.
            if ("layout/activity_tutorial_0".equals(tag)) {
                // Collects the root and its descendants into an 8-slot array, placing views by id
                // through ActivityTutorialBinding.viewsWithIds; slot 0 is the root.
                Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, ActivityTutorialBinding.viewsWithIds);
                // The casts verify the types of the mapped views.
                Guideline guideline = (Guideline) bindings[5];
                SpringDotsIndicator indicator = (SpringDotsIndicator) bindings[7];
                View lineView = (View) bindings[3];
                ViewPager2 pager = (ViewPager2) bindings[6];
                Guideline secondGuideline = (Guideline) bindings[4];
                TextView titleView = (TextView) bindings[2];
                ConstraintLayout container = (ConstraintLayout) bindings[1];
                // Only the view in slot 3 is passed to the constructor; the other locals are not
                // stored by this method.
                ActivityTutorialBinding binding = new ActivityTutorialBinding(null, view, lineView);
                // Sets every bit of the dirty mask before the binding is attached to the root and
                // invalidated.
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Attaches the binding to the root view, so later lookups for this view find it.
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            String message = DataBindingUtil.appendTag(tag, "The tag for activity_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array yields null without any lookup.
        if (views.length != 0) {
            int localizedLayoutId = ACTIVITY_LAYOUT_IDS.get(layoutId);
            // Returns null when the layout is not in the table or the first view already has a
            // tag; only an untagged first view of a known layout throws.
            if (localizedLayoutId <= 0 || views[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
