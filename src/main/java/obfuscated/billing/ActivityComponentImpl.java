/*
 * Injects three activities by giving each one a new ContentTypes in one of its fields. The
 * singleton component it is built with stays available to callers through the public field.
 */
package obfuscated.billing;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity;

/**
 * One activity's component: injects the activity's fields from the singleton component.
 */
public final class ActivityComponentImpl {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public void injectIntroActivity(IntroActivity activity) {
        // A new instance for each injection, so two activities, or a recreated one, never share a
        // ContentTypes.
        activity.contentTypes = new ContentTypes();
    }

    public void injectChatRoomActivity(ChatRoomActivity activity) {
        activity.photoViewerNavigator = new ContentTypes();
    }

    public void injectPhotoGalleryActivity(PhotoGalleryActivity activity) {
        activity.photoViewerNavigator = new ContentTypes();
    }
}
