/*
 * Lets the user pick how status-bar notifications are shown from three radio options, and gives a
 * device notification settings button its own listener. setupViews checks the option matching the
 * type saved under the "NotificationType" preference, then attaches the change listener. onCreate
 * builds the permission helper that onResume queries. On each resume, a missing permission forces
 * the first option. The other two options and a guide text are then switched depending on the
 * permission and a stored denial flag.
 */
package kr.co.norvebex.preview.feature.settings.notification;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import kr.co.norvebex.preview.R;

import obfuscated.billing.BaseActivity;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.NotificationTypeBinding;
import obfuscated.billing.IncludedSettingsToolbarBinding;
import obfuscated.billing.NotificationTypes;
import obfuscated.billing.OptionClickListener;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.RadioCheckedListener;

public final class NotificationTypeSettingsActivity extends BaseActivity<NotificationTypeBinding> {
    /**
     * Created in onCreate and read on every onResume. Each null branch in onResume ends in an
     * uninitialized-property exception.
     */
    public ChatRoomDao postNotificationsPermissionManager;

    public NotificationTypeSettingsActivity() {
        super(R.layout.activity_notification_type_settings);
    }

    @Override
    public void setupViews() {
        IncludedSettingsToolbarBinding toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        toolbar.tvTitle.setText("상단바 알림 표시 방법 선택하기");
        OptionClickListener backClickListener = new OptionClickListener(this, 0);
        toolbar.btnBack.setOnClickListener(backClickListener);
        NotificationTypeBinding binding = getBinding();
        // The stored string, or a default when absent, is mapped to a type by fromKey and then to
        // a 0-based index by toIndex.
        int type = NotificationTypes.fromKey(PreferenceStore.prefs().getString("NotificationType", "ONLY_KAKAO_TALK"));
        RadioGroup radioGroup = binding.radioGroup;
        // Check the radio button matching the stored notification type.
        switch (NotificationTypes.toIndex(type)) {
            // Index 0 checks the first option, 1 the second and 2 the third. Any other index
            // leaves the group with nothing checked.
            case 0:
                radioGroup.check(R.id.radio_only_kakao);
                break;
            case 1:
                radioGroup.check(R.id.radio_both_kakao_and_soom_talk);
                break;
            case 2:
                radioGroup.check(R.id.radio_only_sum_talk);
                break;
        }
        // Attached only after the initial check, so restoring the saved choice does not fire
        // RadioCheckedListener.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(binding, this));
        OptionClickListener settingsClickListener = new OptionClickListener(this, 1);
        binding.btnDeviceNotificationSettings.setOnClickListener(settingsClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.postNotificationsPermissionManager = new ChatRoomDao(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatRoomDao permissionManager = this.postNotificationsPermissionManager;
        boolean isEnabled = true;
        if (permissionManager != null) {
            // Without the permission, 1 is saved through PreferenceStore.saveValue and the first
            // option is checked. If that button was not already checked, this also fires the group
            // listener set in setupViews.
            if (!permissionManager.isGranted()) {
                PreferenceStore.saveValue(1);
                getBinding().radioOnlyKakao.setChecked(true);
            }
            NotificationTypeBinding binding = getBinding();
            ChatRoomDao currentPermissionManager = this.postNotificationsPermissionManager;
            if (currentPermissionManager != null) {
                // Example: on API 33 or later with no permission, the options stay enabled until
                // the stored denial flag is true. Below API 33 they follow isGranted() alone, so
                // no permission means disabled options and a visible guide text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!currentPermissionManager.isGranted() && PreferenceStore.prefs().getBoolean("hasUserDeniedPostNotificationsPermission", false)) {
                        isEnabled = false;
                    }
                } else {
                    isEnabled = currentPermissionManager.isGranted();
                }
                binding.radioBothKakaoAndSoomTalk.setEnabled(isEnabled);
                binding.radioOnlySumTalk.setEnabled(isEnabled);
                View view = binding.btnDeviceNotificationSettingsGuideText;
                Intrinsics.checkNotNullExpressionValue(view, "btnDeviceNotificationSettingsGuideText");
                // The guide text shows only while the options are disabled.
                view.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("postNotificationsPermissionManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("postNotificationsPermissionManager");
        throw null;
    }
}
