// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not on Maven
// Central), under its real name: a layout's binding, its views found by tag and id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kr.co.norvebex.preview.R;

public abstract class ViewDataBinding {
    public final View mRoot;
    public long dirtyFlags;
    /** The binding of the layout that includes this one (set by the including layout's mapper). */
    public ViewDataBinding mContainingBinding;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    /** Binds everything again: the generated bindings set their views in executeBindings. */
    public void invalidateAll() {
        dirtyFlags = -1L;
        requestRebind();
    }

    public void requestRebind() {
        executePendingBindings();
    }

    public void notifyChange() {
        invalidateAll();
    }

    public void executePendingBindings() {
        if (dirtyFlags != 0) {
            dirtyFlags = 0;
            executeBindings();
        }
    }

    protected void executeBindings() {
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /**
     * The layout's views by index: the root ("layout/…_N"), views tagged "binding_N", views whose id
     * viewsWithIds maps, and included bound layouts (bound themselves, by includes).
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includes == null ? -1 : includes.find(child.getTag());
            if (include >= 0) {
                if (bindings[includes.indexes.get(include)] == null) {
                    bindings[includes.indexes.get(include)] = DataBindingUtil.bind(child, includes.layoutIds.get(include));
                }
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The bound layouts a layout includes: their names, binding indexes and layout ids. */
    public static final class IncludedLayouts {
        private final java.util.List<String> layouts = new java.util.ArrayList<>();
        private final java.util.List<Integer> indexes = new java.util.ArrayList<>();
        private final java.util.List<Integer> layoutIds = new java.util.ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        /** The layouts included under the view of binding index [index] (any parent here). */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.layouts.add(layouts[i]);
                this.indexes.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }

        int find(Object tag) {
            return layouts.indexOf(tag instanceof String && ((String) tag).startsWith("layout/") && ((String) tag).endsWith("_0")
                    ? ((String) tag).substring("layout/".length(), ((String) tag).length() - 2) : null);
        }
    }
}
