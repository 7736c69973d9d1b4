/*
 * Sets up the app's root data-binding mapper, which binds no layouts itself. Its layout table is
 * empty, so both getDataBinder overloads always return null, and the null-tag check below is never
 * reached. Binding is handed to the twelve module and library mappers returned by
 * collectDependencies.
 */
package kr.co.norvebex.preview;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing is ever put here, so every get call returns SparseIntArray's default of 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // The capacity of 12 matches the twelve mappers added below, starting with the base
        // adapters mapper.
        ArrayList arrayList = new ArrayList(12);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.chatroom.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.faq.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.main.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.photogallery.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.photoviewer.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.settings.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.feature.tutorial.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a non-positive id and an unregistered
        // id both give 0. For example, layoutId 5 with this empty table gives 0.
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // This line runs only for a registered layout, and there an untagged root view is
            // rejected with an exception rather than bound.
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array has no root view whose tag could be checked, so the method stops here.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and it stands for the whole set.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
