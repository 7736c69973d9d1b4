/*
 * Binds the single layout layout_permission_description to LayoutPermissionDescriptionBinding.
 * getDataBinder turns the resource id into local code 1 through layoutIds and requires the root
 * tag "layout/layout_permission_description_0". It then collects 14 views with mapBindings and
 * builds the binding. Finally it stores the binding on the root view and invalidates it. The array
 * overload only checks the tag and returns null. Dependencies add the base adapters and
 * designsystem mappers.
 */
package kr.co.norvebex.preview.common.defaultpack;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import obfuscated.app.common.binding.LayoutPermissionDescriptionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This is the local code stored as a value in layoutIds. It must stay positive, because 0
     * means "not registered".
     */
    private static final int LAYOUT_LAYOUTPERMISSIONDESCRIPTION = 1;
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Without this entry every lookup would return 0, and the layout would never be bound.
        layoutIds.put(R.layout.layout_permission_description, 1);
    }
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, layoutId equal to R.layout.layout_permission_description gives 1, while any
        // other id gives 0 and leads to return null.
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTPERMISSIONDESCRIPTION /* 1 */:
                    // Only the "_0" variant tag is accepted. Any other non-null tag leads to the
                    // IllegalArgumentException below.
                    if ("layout/layout_permission_description_0".equals(tag)) {
                        // The array holds 14 slots, indices 0 to 13, which are filled using the id
                        // table LayoutPermissionDescriptionBinding.viewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, LayoutPermissionDescriptionBinding.viewsWithIds);
                        // the casts check the view types of the inflated layout
                        TextView text11 = (TextView) bindings[11];
                        TextView text13 = (TextView) bindings[13];
                        View view9 = (View) bindings[9];
                        View view12 = (View) bindings[12];
                        TextView text3 = (TextView) bindings[3];
                        TextView text8 = (TextView) bindings[8];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView text6 = (TextView) bindings[6];
                        TextView text7 = (TextView) bindings[7];
                        TextView text4 = (TextView) bindings[4];
                        TextView text5 = (TextView) bindings[5];
                        // The constructor gets the root view, bindings[9], bindings[12] and
                        // bindings[0].
                        LayoutPermissionDescriptionBinding binding = new LayoutPermissionDescriptionBinding(null, view, view9, view12, rootLayout);
                        // -1L sets every dirty bit, so all bound values count as changed.
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // This stores the binding under R.id.dataBinding on the root view, the key
                        // used to look it up from that view.
                        view.setTag(R.id.dataBinding, binding);
                        // This schedules the first rebind, so the views receive their bound
                        // values.
                        binding.invalidateAll();
                        return binding;
                    }
                    // appendTag puts the tag that was received into the message, so the wrong tag
                    // can be seen in the error.
                    throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for layout_permission_description is invalid. Received: "));
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // Even when this resolves to 1, this overload only checks the tag and returns null.
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
