package obfuscated.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity;

/**
 * Injects an activity once its context is available; the kind names the activity.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public ContextAvailableCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                ChatRoomActivity chatRoom = (ChatRoomActivity) activity;
                if (!chatRoom.getInjected()) {
                    chatRoom.setInjected(true);
                    ((ActivityComponentImpl) chatRoom.generatedComponent()).injectChatRoomActivity(chatRoom);
                }
                break;
            }
            case 6: {
                PhotoGalleryActivity gallery = (PhotoGalleryActivity) activity;
                if (!gallery.injected) {
                    gallery.injected = true;
                    ((ActivityComponentImpl) gallery.generatedComponent()).injectPhotoGalleryActivity(gallery);
                }
                break;
            }
            // The photo viewer (7) has no injected field: its component is only created.
            case 7:
                ((ComponentManagerOwner) activity).generatedComponent();
                break;
            case 4: {
                IntroActivity intro = (IntroActivity) activity;
                ((ActivityComponentImpl) intro.generatedComponent()).injectIntroActivity(intro);
                break;
            }
            case 5: {
                // MainActivity: its component, then the navigators of the chat room, the tutorial
                // and the photo viewer.
                ((ComponentManagerOwner) activity).generatedComponent();
                ((MainNavigatorsTarget) activity).injectNavigators(new ChatRoomNavigator(28), new TutorialNavigator(), new ContentTypes());
                break;
            }
            // The alarm (2), hidden-room (3), settings (8) and tutorial (10) screens have no injected
            // fields either.
            case 2:
            case 3:
            case 8:
            case 10:
            case 9:
                // SubscriptionActivity has no injected fields: its component is only created.
                ((ComponentManagerOwner) activity).generatedComponent();
                break;
        }
    }
}
