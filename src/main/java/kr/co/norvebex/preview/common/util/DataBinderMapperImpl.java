/*
 * Contributes no bindings of its own; collectDependencies names the two other mappers that data
 * binding also consults, and both lookups can only throw or return null.
 */
package kr.co.norvebex.preview.common.util;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

/**
 * Holds no layouts of its own. The lookup table is built empty, and both getDataBinder methods end in null,
 * throwing only for an untagged view of a listed layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and filled nowhere in this class, so get returns SparseIntArray's
   * default of 0 for every id and the > 0 checks below never pass.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances, in the order they are added.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns here, before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
