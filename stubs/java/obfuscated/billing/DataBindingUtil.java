// Stand-in for androidx.databinding's DataBindingUtil (the data-binding runtime is not on Maven
// Central), under the name the code uses: inflates or sets a layout and returns its binding. As in
// the real runtime, the bindings come from the mapper that the data-binding compiler generates for
// the app, androidx.databinding.DataBinderMapperImpl.
package obfuscated.billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's generated DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean attach = parent != null && attachToParent;
        int start = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        return attach ? bindToAddedViews(parent, start, layoutId) : bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) mapper().bindView(root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return bindToAddedViews(activity.findViewById(android.R.id.content), 0, layoutId);
    }

    /** The binding of the views added to parent from startChildren on (one root, or a merge layout's roots). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return (T) mapper().bindView(parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(i + startChildren);
        }
        return (T) mapper().bindViews(views, layoutId);
    }

    /** The message of an invalid-tag error: prefix, then the tag. */
    public static String appendTag(Object tag, String prefix) {
        return prefix + tag;
    }
}
