/*
 * Maps a layout resource id to a small local key through LAYOUT_IDS, then builds the matching data
 * binding for an inflated view once its tag matches the expected layout tag. The activity and
 * header bindings are assembled here from mapBindings results, while the grid item binding comes
 * from its own constructor. The array overload never builds a binding; it only returns null or
 * throws.
 */
package kr.co.norvebex.preview.feature.photogallery;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;

import obfuscated.app.shared.core.ActivityPhotoGalleryBindingImpl;
import androidx.databinding.DataBinderMapper;
import obfuscated.app.shared.core.HeaderPhotoGalleryBinding;
import obfuscated.app.shared.core.ItemPhotoGalleryBinding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Resolves this module's three layouts to their bindings. collectDependencies lists the mappers of the
 * modules this one builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values 1 to 3 select a branch in getDataBinder;
     * SparseIntArray.get returns 0 for an absent key, which the <= 0 checks treat as a layout this
     * mapper does not handle.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_photo_gallery, 1);
        sparseIntArray.put(R.layout.header_photo_gallery, 2);
        sparseIntArray.put(R.layout.item_photo_gallery, 3);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of five matches the five mappers added below.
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
        // For an id from another module, get returns 0, so null comes back without the view's tag
        // being read.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A view without a tag is reported as an error, unlike an unknown layout id, which yields
        // null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            // The tag must match this text exactly; any other value is rejected, with the received
            // tag appended to the message.
            if ("layout/activity_photo_gallery_0".equals(tag)) {
                // mapBindings walks the view tree into an array of 22 slots. The indexes cast
                // below are fixed positions in that array, so they must stay in step with the
                // layout's structure.
                Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, ActivityPhotoGalleryBindingImpl.INCLUDES);
                ActivityPhotoGalleryBindingImpl activityPhotoGalleryBinding = new ActivityPhotoGalleryBindingImpl(null, view, (ImageView) bindings[8], (TextView) bindings[1], (DateToastView) bindings[18], (LinearLayout) bindings[9], (ConstraintLayout) bindings[15], (ShimmerFrameLayout) bindings[17], (RecyclerView) bindings[14]);
                // -1 sets every bit of dirtyFlags, so every expression counts as dirty for the
                // first execution.
                activityPhotoGalleryBinding.dirtyFlags = -1;
                // The bound views' tags are cleared once mapBindings has consumed them.
                activityPhotoGalleryBinding.titleText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                ((LinearLayout) bindings[2]).setTag(null);
                ((LinearLayout) bindings[3]).setTag(null);
                ((LinearLayout) bindings[4]).setTag(null);
                ((LinearLayout) bindings[5]).setTag(null);
                ((LinearLayout) bindings[6]).setTag(null);
                ((LinearLayout) bindings[7]).setTag(null);
                // setRootTag attaches the binding to the root view, and invalidateAll then
                // schedules the first rebind.
                activityPhotoGalleryBinding.setRootTag(view);
                activityPhotoGalleryBinding.invalidateAll();
                return activityPhotoGalleryBinding;
            }
            throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_photo_gallery is invalid. Received: "));
        } else if (localizedLayoutId == 2) {
            if ("layout/header_photo_gallery_0".equals(tag)) {
                // Two slots: index 0 is the root ConstraintLayout and index 1 the TextView handed
                // to the binding.
                Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, HeaderPhotoGalleryBinding.INCLUDES);
                HeaderPhotoGalleryBinding headerPhotoGalleryBinding = new HeaderPhotoGalleryBinding(null, view, (TextView) bindings[1]);
                headerPhotoGalleryBinding.dirtyFlags = -1;
                ((ConstraintLayout) bindings[0]).setTag(null);
                headerPhotoGalleryBinding.setRootTag(view);
                headerPhotoGalleryBinding.invalidateAll();
                return headerPhotoGalleryBinding;
            }
            throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for header_photo_gallery is invalid. Received: "));
        } else if (localizedLayoutId != 3) {
            return null;
        } else {
            if ("layout/item_photo_gallery_0".equals(tag)) {
                return new ItemPhotoGalleryBinding(view);
            }
            throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_photo_gallery is invalid. Received: "));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // With no views there is nothing to inspect, so the result is null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // An unknown id or a tagged first view gives null. Only a known id with an untagged first
        // view reaches the throw.
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
