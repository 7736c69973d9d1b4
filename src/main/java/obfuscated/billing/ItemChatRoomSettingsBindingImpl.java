package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.norvebex.preview.R;

/**
 * item_chat_room_settings' binding. Variable item (dirty bit 1): executeBindings shows the room's
 * thumbnail, name and alarm or hidden state, and a click on the row runs the room's callback.
 */
public class ItemChatRoomSettingsBindingImpl extends ItemChatRoomSettingsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textStartGuide, 4);
        sViewsWithIds.put(R.id.textEndBarrier, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
    }

    public ItemChatRoomSettingsBindingImpl(Object bindingComponent, View root, ImageView arrowImage, TextView descriptionText,
            TextView nameText, ImageView iconImage) {
        super(bindingComponent, root, 0, arrowImage, descriptionText, nameText, iconImage);
    }

    @Override
    public void setItem(SettingsChatRoom item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        RowBindings.bindSettingsChatRoom(this, mItem);
    }
}
