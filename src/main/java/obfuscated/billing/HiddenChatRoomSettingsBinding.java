/*
 * An abstract binding for the hidden-room settings screen. It holds the room list, an empty-list
 * label and the nested binding of the included title bar. The bar's back button and title are
 * reached through toolbar, not as fields of this class.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_chat_room_hidden_option_settings (the data-binding compiler's
 * ActivityChatRoomHiddenOptionSettingsBinding; its Impl is ActivityChatRoomHiddenOptionSettingsBindingImpl):
 * the included toolbar's binding, and the room list.
 */
public abstract class HiddenChatRoomSettingsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyChatRoomsLabel;
    /**
     * This is a binding, not a view: its views are fields of IncludedSettingsToolbarBinding.
     */
    public final IncludedSettingsToolbarBinding toolbar;

    protected HiddenChatRoomSettingsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            TextView emptyChatRoomsLabel, IncludedSettingsToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyChatRoomsLabel = emptyChatRoomsLabel;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned binding's root view itself.
     */
    public static HiddenChatRoomSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat_room_hidden_option_settings, root, attachToRoot);
    }
}
