package obfuscated.billing;

import android.app.Activity;
import android.content.Intent;

import kr.co.norvebex.preview.feature.main.ui.MainActivity;
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity;

/**
 * The navigator injected into the screens: opens the main screen, and the photo viewer on a picture
 * message of a room.
 */
public final class ContentTypes {
    public void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /** Opens the photo viewer on the picture of message [messageId] among its room's pictures. */
    public static void openPhotoViewer(android.content.Context context, String chatRoomId, long messageId) {
        context.startActivity(new Intent(context, PhotoViewerActivity.class)
                .putExtra("extra-chat-room-id", chatRoomId)
                .putExtra("extra-message-id", messageId));
    }
}
