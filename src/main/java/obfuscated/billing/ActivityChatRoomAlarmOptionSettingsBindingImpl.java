/*
 * Lists which views of the alarm-option settings layout are found by resource id, and which
 * binding slot each one takes. It then passes the back button, the room list and the empty label
 * to the superclass binding.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

/** activity_chat_room_alarm_option_settings' binding: its views by id (slots 1-4); the layout has no variables. */
public class ActivityChatRoomAlarmOptionSettingsBindingImpl extends AlarmOptionSettingsBinding {
    /**
     * Keys are view resource ids and values are slot indexes. headerGuide takes slot 2 but has no
     * constructor parameter, so no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.headerGuide, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.emptyChatRoomsLabel, 4);
    }

    public ActivityChatRoomAlarmOptionSettingsBindingImpl(Object bindingComponent, View root, ImageView btnBack,
            RecyclerView recyclerView, TextView emptyChatRoomsLabel) {
        super(bindingComponent, root, 0, btnBack, recyclerView, emptyChatRoomsLabel);
    }
}
