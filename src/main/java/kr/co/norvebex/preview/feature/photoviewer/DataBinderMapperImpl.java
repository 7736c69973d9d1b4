/*
 * Turns a layout resource id into one of two local keys and builds the binding for an inflated
 * view whose root tag matches that layout. The viewer screen's binding is assembled from a
 * ten-slot mapBindings array, and the page item binding comes from its own constructor. Unknown
 * ids give null so other mappers can handle them.
 */
package kr.co.norvebex.preview.feature.photoviewer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.photoviewer.ui.MyConstraintLayout;

import obfuscated.app.shared.core.ActivityPhotoViewerBinding;
import androidx.databinding.DataBinderMapper;
import obfuscated.app.shared.core.ItemPhotoBinding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Resolves the viewer screen and its page item to their bindings. Other layouts are left to the
 * mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values 1 and 2 select a branch. get returns 0 for an id not stored here, which counts as not
     * handled.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_photo_viewer, 1);
        sparseIntArray.put(R.layout.item_photo, 2);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag throws, whereas an unknown layout id returns null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            if ("layout/activity_photo_viewer_0".equals(tag)) {
                // mapBindings fills ten slots. Each index cast below is a fixed position tied to
                // the layout's structure, and slot 0 is the root.
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ActivityPhotoViewerBinding.INCLUDES);
                ActivityPhotoViewerBinding activityPhotoViewerBinding = new ActivityPhotoViewerBinding(null, view, (ConstraintLayout) bindings[8], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (ViewPager2) bindings[4], (MyConstraintLayout) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[5]);
                // -1 marks every binding dirty, so the first execution refreshes all of them.
                activityPhotoViewerBinding.dirtyFlags = -1;
                // The tags on the subtitle, root and title views are cleared after mapBindings has
                // read them.
                activityPhotoViewerBinding.subtitleText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                activityPhotoViewerBinding.titleText.setTag(null);
                // The binding is attached to the root view before invalidateAll schedules the
                // first rebind.
                activityPhotoViewerBinding.setRootTag(view);
                activityPhotoViewerBinding.invalidateAll();
                return activityPhotoViewerBinding;
            }
            throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_photo_viewer is invalid. Received: "));
        } else if (localizedLayoutId != 2) {
            return null;
        } else {
            if ("layout/item_photo_0".equals(tag)) {
                return new ItemPhotoBinding(view);
            }
            throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_photo is invalid. Received: "));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array has no first view to check, so null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Null for an unknown id or a tagged first view. Only an untagged first view with a known
        // id throws.
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
