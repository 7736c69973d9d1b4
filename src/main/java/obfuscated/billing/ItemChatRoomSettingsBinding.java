/*
 * Declares the views and item of a settings-list row and leaves setItem to
 * ItemChatRoomSettingsBindingImpl. That subclass stores the item, raises dirty bit 1 and requests
 * a rebind, and its executeBindings then hands the item to RowBindings.bindSettingsChatRoom. Rows
 * are created through inflate, and their views are read from these fields.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.norvebex.preview.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_chat_room_settings, a room of the alarm and hidden-room settings lists (its
 * Impl is ItemChatRoomSettingsBindingImpl). Variable item: a SettingsChatRoom.
 */
public abstract class ItemChatRoomSettingsBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView iconImage;
    /**
     * Written by the subclass's setItem and read back by getItem; it stays null until the first
     * setItem.
     */
    protected SettingsChatRoom mItem;

    /**
     * ItemChatRoomSettingsBindingImpl passes 0 for localFieldCount, so no observable fields are
     * watched.
     */
    protected ItemChatRoomSettingsBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage,
            TextView descriptionText, TextView nameText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.iconImage = iconImage;
    }

    public SettingsChatRoom getItem() {
        return mItem;
    }

    public abstract void setItem(SettingsChatRoom item);

    public static ItemChatRoomSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_room_settings, root, attachToRoot);
    }
}
