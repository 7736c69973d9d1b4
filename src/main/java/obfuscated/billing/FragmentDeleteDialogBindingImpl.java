/*
 * Holds the delete dialog layout's three views as final fields. The static table gives the message
 * slot 1, the divider slot 2 and the action slot 3. The constructor takes them in another order:
 * action, message, divider.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import kr.co.norvebex.preview.R;

import androidx.databinding.ViewDataBinding;

/** The binding of fragment_delete_dialog: the question, a divider and the delete action. No variables. */
public class FragmentDeleteDialogBindingImpl extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
        sViewsWithIds.put(R.id.actionText, 3);
    }

    public final TextView actionText;
    public final TextView messageText;
    public final View dividerView;

    public FragmentDeleteDialogBindingImpl(Object bindingComponent, View root, TextView actionText, TextView messageText,
            View dividerView) {
        // A local field count of 0 leaves the base binding nothing to watch for changes, since the
        // layout has no variables.
        super(bindingComponent, root, 0);
        this.actionText = actionText;
        this.messageText = messageText;
        this.dividerView = dividerView;
    }
}
