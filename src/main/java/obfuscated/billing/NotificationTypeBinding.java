/*
 * Holds the notification-type settings screen's views as final fields, set once by the protected
 * constructor, and inflates activity_notification_type_settings through DataBindingUtil. A
 * subclass finds each view in the layout and passes it in, so callers read views from these fields
 * without any lookup.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import kr.co.norvebex.preview.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_notification_type_settings (the data-binding compiler's
 * ActivityNotificationTypeSettingsBinding; its Impl is ActivityNotificationTypeSettingsBindingImpl):
 * the included toolbar's binding, the three notification types and the device-settings button with its guide.
 */
public abstract class NotificationTypeBinding extends ViewDataBinding {
    public final AppCompatTextView btnDeviceNotificationSettings;
    public final AppCompatTextView btnDeviceNotificationSettingsGuideText;
    public final MaterialRadioButton radioBothKakaoAndSoomTalk;
    public final RadioGroup radioGroup;
    public final MaterialRadioButton radioOnlyKakao;
    public final MaterialRadioButton radioOnlySumTalk;
    /**
     * This is the included toolbar layout's own binding, not a View, so its views are reached
     * through it.
     */
    public final IncludedSettingsToolbarBinding toolbar;

    /**
     * Only a subclass calls this, handing in every view, and localFieldCount is passed unchanged
     * to ViewDataBinding.
     */
    protected NotificationTypeBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView btnDeviceNotificationSettings, AppCompatTextView btnDeviceNotificationSettingsGuideText,
            MaterialRadioButton radioBothKakaoAndSoomTalk, RadioGroup radioGroup, MaterialRadioButton radioOnlyKakao,
            MaterialRadioButton radioOnlySumTalk, IncludedSettingsToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnDeviceNotificationSettings = btnDeviceNotificationSettings;
        this.btnDeviceNotificationSettingsGuideText = btnDeviceNotificationSettingsGuideText;
        this.radioBothKakaoAndSoomTalk = radioBothKakaoAndSoomTalk;
        this.radioGroup = radioGroup;
        this.radioOnlyKakao = radioOnlyKakao;
        this.radioOnlySumTalk = radioOnlySumTalk;
        this.toolbar = toolbar;
    }

    /**
     * Follows LayoutInflater: root may be null, and with attachToRoot false root only supplies
     * layout parameters; the binding DataBindingUtil makes is returned as this type.
     */
    public static NotificationTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_notification_type_settings, root, attachToRoot);
    }
}
