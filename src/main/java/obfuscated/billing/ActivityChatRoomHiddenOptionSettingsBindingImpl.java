/*
 * Lists how the hidden-room settings layout is wired: one included toolbar layout, and two views
 * found by id. The list, the empty label and the toolbar's own binding are passed to the
 * superclass.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

/**
 * activity_chat_room_hidden_option_settings' binding: the included toolbar_settings (slot 1) and its
 * views by id (slots 2-3); the layout has no variables.
 */
public class ActivityChatRoomHiddenOptionSettingsBindingImpl extends HiddenChatRoomSettingsBinding {
    /**
     * Sized 4 for slots 0 to 3. The include is registered on the view at index 0 and takes slot 1,
     * and the two ids below take slots 2 and 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three arrays line up by position: layout name, target slot and layout resource. A
        // further include must extend all three together.
        sIncludes.setIncludes(0, new String[] {"toolbar_settings"}, new int[] {1}, new int[] {R.layout.toolbar_settings});
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyChatRoomsLabel, 3);
    }

    public ActivityChatRoomHiddenOptionSettingsBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView,
            TextView emptyChatRoomsLabel, IncludedSettingsToolbarBinding toolbar) {
        super(bindingComponent, root, 0, recyclerView, emptyChatRoomsLabel, toolbar);
    }
}
