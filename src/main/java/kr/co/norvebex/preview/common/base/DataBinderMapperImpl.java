/*
 * Sets up the common base module's binding mapper, which has an empty layout table, so neither
 * getDataBinder overload ever binds a view. Its only work is to name its dependencies: the base
 * adapters mapper and the defaultpack mapper.
 */
package kr.co.norvebex.preview.common.base;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // This module depends only on these two mappers, so the capacity is 2.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // With the empty table this is always 0, so the method returns null for every layoutId.
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // This is the same empty-table lookup as in the single-view overload, so it also gives 0
        // for any id.
        int localizedLayoutId = (layoutId <= 0 || layoutIds.get(layoutId) <= 0) ? 0 : layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
