/*
 * An abstract binding for the shared settings title bar, holding its back button, title and bar
 * layout. Screens that include the bar reach it through a field of their own binding, such as
 * HiddenChatRoomSettingsBinding's toolbar. inflate builds the bar on its own.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kr.co.norvebex.preview.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of toolbar_settings, the settings screens' title bar (the data-binding compiler's
 * ToolbarSettingsBinding; its Impl is ToolbarSettingsBindingImpl): back button, title, and the bar itself.
 */
public abstract class IncludedSettingsToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    public final TextView tvTitle;
    public final ConstraintLayout toolbarLayout;

    protected IncludedSettingsToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnBack,
            TextView tvTitle, ConstraintLayout toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * If this layout maps to a different binding class, the assignment to this type fails with a
     * ClassCastException.
     */
    public static IncludedSettingsToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_settings, root, attachToRoot);
    }
}
