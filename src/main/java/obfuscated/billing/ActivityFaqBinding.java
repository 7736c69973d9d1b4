/*
 * Maps six views of the FAQ layout to binding slots 1 through 6, and forwards the back button and
 * the question list to the base class.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

/** activity_faq's binding: its views by id (slots 1-9); the layout has no variables. */
public class ActivityFaqBinding extends ActivityFaqBindingBase {
    /**
     * Filled once in the static block below and shared by all instances. Of the six ids, only
     * backButton and recyclerView reach the constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.headerDivider, 3);
        viewsWithIds.put(R.id.backButton, 4);
        viewsWithIds.put(R.id.tvFaqDescription, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    public ActivityFaqBinding(Object bindingComponent, View root, ImageView backButton, RecyclerView recyclerView) {
        // Passes 0 as the local field count, so no observable values are tracked for this layout.
        super(bindingComponent, root, 0, backButton, recyclerView);
    }
}
