/*
 * Turns an inflated view of the activity_faq or item_faq layout into its generated binding object.
 * A layout resource id is first mapped to a small case number. The view's root tag must then match
 * the layout before its child views are collected with ViewDataBinding.mapBindings and passed to
 * the binding constructor. collectDependencies lists the other modules' mappers that are consulted
 * alongside this one.
 */
package kr.co.norvebex.preview.feature.faq;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityFaqBinding;
import obfuscated.billing.ItemFaqBinding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the case number used in the switch below. SparseIntArray.get
     * returns 0 for an absent key, so an id not listed here yields null from getDataBinder rather
     * than an error.
     */
    public static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(2);
        layoutCodes.put(R.layout.activity_faq, 1);
        layoutCodes.put(R.layout.item_faq, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId <= 0) return null;
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        switch (localizedLayoutId) {
            case 1: {
                // Only the tag layout/activity_faq_0 is accepted; a root tagged for any other
                // layout throws before any views are mapped.
                if (!"layout/activity_faq_0".equals(tag))
                    throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_faq is invalid. Received: "));
                // Slot 0 of the returned array is the root, and the other slots hold child views
                // by binding index: 4 is the image view and 6 the recycler view passed to the
                // constructor.
                Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ActivityFaqBinding.viewsWithIds);
                ActivityFaqBinding binding = new ActivityFaqBinding(
                        null,
                        view,
                        (ImageView) bindings[4],
                        ((RecyclerView) bindings[6])
                );
                // -1 marks every binding as dirty so the first pass binds everything
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // The root's layout tag has just been cleared because it is consumed; setRootTag
                // then attaches the binding to the root view.
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 2: {
                if (!"layout/item_faq_0".equals(tag))
                    throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_faq is invalid. Received: "));
                Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ItemFaqBinding.viewsWithIds);
                ItemFaqBinding binding = new ItemFaqBinding(
                        null,
                        view,
                        (AppCompatTextView) bindings[2],
                        ((AppCompatTextView) bindings[1])
                );
                binding.dirtyFlags = -1L;
                // The answer and question views carry tags of their own, so they are cleared along
                // with the root's.
                binding.answerView.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.questionView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // No multi-root binding is built here: an empty array or an unknown layout gives null, and
        // otherwise the first view's tag is only checked before null is returned.
        if (views.length == 0) return null;
        if (layoutCodes.get(layoutId) <= 0) return null;
        if (views[0].getTag() == null) throw new RuntimeException("view must have a tag");
        return null;
    }

    /**
     * The returned list holds the base adapters mapper and four shared-module mappers, each newly
     * created on every call.
     */
    @Override
    public final List collectDependencies() {
        List result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
        result.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        result.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        result.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
        return result;
    }
}
