/*
 * Lists how the notification-type settings layout is wired. The toolbar layout is included and
 * bound on its own, and seven further views are found by id. The constructor hands six of those
 * views, plus the toolbar's binding, to the superclass.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import kr.co.norvebex.preview.R;

/**
 * activity_notification_type_settings' binding: the included toolbar_settings (slot 1) and its views
 * by id (slots 2-8); the layout has no variables.
 */
public class ActivityNotificationTypeSettingsBindingImpl extends NotificationTypeBinding {
    /**
     * Nine slots: the include registered on the view at index 0 takes slot 1, and the ids below
     * take slots 2 to 8.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrays line up by position: layout name, target slot and layout resource. A further
        // include must extend all three together.
        sIncludes.setIncludes(0, new String[] {"toolbar_settings"}, new int[] {1}, new int[] {R.layout.toolbar_settings});
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.radio_only_kakao, 3);
        sViewsWithIds.put(R.id.radio_both_kakao_and_soom_talk, 4);
        sViewsWithIds.put(R.id.radio_only_sum_talk, 5);
        sViewsWithIds.put(R.id.btnDeviceNotificationSettings, 6);
        // The barrier gets a slot but no constructor parameter, so no field keeps it.
        sViewsWithIds.put(R.id.deviceSettingsBarrier, 7);
        sViewsWithIds.put(R.id.btnDeviceNotificationSettingsGuideText, 8);
    }

    /**
     * Parameters are in alphabetical order, not slot order; for example radioGroup, slot 2, comes
     * after two other views. Callers must follow this list, since several MaterialRadioButton
     * arguments could be swapped without a compile error.
     */
    public ActivityNotificationTypeSettingsBindingImpl(Object bindingComponent, View root,
            AppCompatTextView btnDeviceNotificationSettings, AppCompatTextView btnDeviceNotificationSettingsGuideText,
            MaterialRadioButton radioBothKakaoAndSoomTalk, RadioGroup radioGroup, MaterialRadioButton radioOnlyKakao,
            MaterialRadioButton radioOnlySumTalk, IncludedSettingsToolbarBinding toolbar) {
        // Passes 0 local fields and forwards the views in this constructor's own order.
        super(bindingComponent, root, 0, btnDeviceNotificationSettings, btnDeviceNotificationSettingsGuideText,
                radioBothKakaoAndSoomTalk, radioGroup, radioOnlyKakao, radioOnlySumTalk, toolbar);
    }
}
