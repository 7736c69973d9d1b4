/*
 * Abstract binding base for activity_chat_room_alarm_option_settings, holding the back button, the
 * list and the empty-rooms label as final fields set once by the constructor. A subclass passes in
 * the views it found, and inflate asks DataBindingUtil for this layout's binding.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_chat_room_alarm_option_settings (the data-binding compiler's
 * ActivityChatRoomAlarmOptionSettingsBinding; its Impl is ActivityChatRoomAlarmOptionSettingsBindingImpl).
 */
public abstract class AlarmOptionSettingsBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final RecyclerView recyclerView;
    public final TextView emptyChatRoomsLabel;

    protected AlarmOptionSettingsBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack,
            RecyclerView recyclerView, TextView emptyChatRoomsLabel) {
        // localFieldCount passes straight to ViewDataBinding; the subclass decides it.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.emptyChatRoomsLabel = emptyChatRoomsLabel;
    }

    public static AlarmOptionSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The mapped subclass comes back cast to this type; with attachToRoot true the inflated
        // view is also added under root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat_room_alarm_option_settings, root, attachToRoot);
    }
}
