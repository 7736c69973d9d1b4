// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not on Maven
// Central), under its real name. The generated mappers override the two getDataBinder lookups
// (each defaults to "none"), and bindView/bindViews try this mapper, then the mappers of its
// collectDependencies, as the runtime's merged mapper does.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return null;
    }

    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    /** The binding of a layout whose root is view, found in this mapper or any it depends on. */
    public final ViewDataBinding bindView(View view, int layoutId) {
        for (DataBinderMapper mapper : allMappers()) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The binding of a merge layout whose roots are views. */
    public final ViewDataBinding bindViews(View[] views, int layoutId) {
        for (DataBinderMapper mapper : allMappers()) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private List<DataBinderMapper> allMappers() {
        List<DataBinderMapper> all = new ArrayList<>();
        Set<Class<?>> seen = new HashSet<>();
        all.add(this);
        seen.add(getClass());
        for (int i = 0; i < all.size(); i++) {
            DataBinderMapper mapper = all.get(i);
            List<DataBinderMapper> dependencies = mapper.collectDependencies();
            if (dependencies == null) {
                continue;
            }
            for (DataBinderMapper dependency : dependencies) {
                if (seen.add(dependency.getClass())) {
                    all.add(dependency);
                }
            }
        }
        return all;
    }
}
