package obfuscated.billing;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;

/**
 * The activities' small lambdas, by kind. 18, 19, 20: a view-model lazy's producers (the
 * activity's default factory, its view-model store, its default creation extras), for
 * SubscriptionActivity; the same producers as 3, 4, 5 for ChatRoomAlarmOptionSettingsActivity and as
 * 6, 7, 8 for HiddenChatRoomSettingsActivity, as 12, 13, 14 for PhotoGalleryActivity and as 15, 16, 17
 * for PhotoViewerActivity.
 */
@SuppressWarnings("rawtypes")
public final class ActivityLambda implements Function0, Function1 {
    private final Object activity;
    private final int kind;

    public ActivityLambda(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
            case 6:
            case 12:
            case 15:
            case 18:
                return ((ComponentActivity) activity).getDefaultViewModelProviderFactory();
            case 4:
            case 7:
            case 13:
            case 16:
            case 19:
                return ((ComponentActivity) activity).getViewModelStore();
            case 5:
            case 8:
            case 14:
            case 17:
            case 20:
                return ((ComponentActivity) activity).getDefaultViewModelCreationExtras();
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }

    /** Kind 1: the chat room's back press (its OnBackPressedCallback's action). */
    @Override
    public Object invoke(Object callback) {
        if (kind == 1) {
            ((ChatRoomActivity) activity).doOnBackPressed();
        }
        return Unit.INSTANCE;
    }
}
