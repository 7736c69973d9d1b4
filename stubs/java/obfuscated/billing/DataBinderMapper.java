// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not on Maven
// Central), under the name the code uses. The generated mappers override their lookups under
// several names; each name defaults to "none", and bindView/bindViews try them all, then the
// mapper's dependencies, as the runtime's merged mapper does.
package obfuscated.billing;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DataBinderMapper {
    public List getMappers() {
        return null;
    }

    public List collectDependencies() {
        return null;
    }

    public List collectMappers() {
        return null;
    }

    public List createMappers() {
        return null;
    }

    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    public ViewDataBinding b(View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinderForViews(View[] views, int layoutId) {
        return null;
    }

    public ViewDataBinding c(View[] views, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinders(View[] views, int layoutId) {
        return null;
    }

    /** The binding of a layout whose root is view, found in this mapper or any it depends on. */
    public final ViewDataBinding bindView(View view, int layoutId) {
        for (DataBinderMapper mapper : allMappers()) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding == null) {
                binding = mapper.b(view, layoutId);
            }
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
            if (binding == null) {
                binding = mapper.getDataBinderForViews(views, layoutId);
            }
            if (binding == null) {
                binding = mapper.c(views, layoutId);
            }
            if (binding == null) {
                binding = mapper.getDataBinders(views, layoutId);
            }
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
            for (List dependencies : new List[] {mapper.getMappers(), mapper.collectDependencies(), mapper.collectMappers(), mapper.createMappers()}) {
                if (dependencies == null) {
                    continue;
                }
                for (Object dependency : dependencies) {
                    if (seen.add(dependency.getClass())) {
                        all.add((DataBinderMapper) dependency);
                    }
                }
            }
        }
        return all;
    }
}
