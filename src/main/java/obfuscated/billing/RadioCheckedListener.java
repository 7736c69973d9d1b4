package obfuscated.billing;

import android.widget.RadioGroup;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.settings.notification.NotificationTypeSettingsActivity;

/**
 * Stores the notification type the user checked. The two types in which the app posts its own
 * notifications ask for the notification permission when the app does not have it.
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final NotificationTypeBinding binding;
    private final NotificationTypeSettingsActivity activity;

    public RadioCheckedListener(NotificationTypeBinding binding, NotificationTypeSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        NotificationType type;
        if (checkedId == R.id.radio_both_kakao_and_soom_talk) {
            type = NotificationType.BOTH_KAKAO_TALK_AND_SUM_TALK;
        } else if (checkedId == R.id.radio_only_sum_talk) {
            type = NotificationType.ONLY_SUM_TALK;
        } else if (checkedId == R.id.radio_only_kakao) {
            type = NotificationType.ONLY_KAKAO_TALK;
        } else {
            return;
        }
        PreferenceStore.saveValue(type.ordinal() + 1);
        ChatRoomDao permission = activity.postNotificationsPermissionManager;
        if (type.getPostsOwnNotification() && permission != null) {
            permission.requestPermission();
        }
    }
}
