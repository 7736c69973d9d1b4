/*
 * Carries out one-argument callbacks for several screens, picking the action by the kind number.
 * Each case casts the stored receiver to one particular activity and the argument to its event
 * type. It then opens a photo viewer, shows an option picker or bottom sheet, routes a chat room
 * through a full-screen ad, logs a share error, or starts a subscription purchase. Extending
 * FunctionReferenceImpl lets an instance be passed anywhere a Function1 is expected. A kind paired
 * with the wrong receiver or argument type fails with ClassCastException.
 */
package obfuscated.billing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity;
import kr.co.norvebex.preview.feature.main.ui.MainActivity;
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity;
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity;
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity;
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity;

public final class ActivityCallback extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once at construction and read on every invoke. Kinds 0 to 5 and 21 have their own cases,
     * and every other value, such as 6 or 20, runs the subscription purchase in the default case.
     */
    public final int kind;
    
    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps the receiver that invoke
     * later reads back as the screen.
     */
    public ActivityCallback(
        final int arity,
        final Object receiver,
        final Class owner,
        final String name,
        final String signature,
        final int flags,
        final int kind
    ) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /** A callback that is no method reference: kind 21, the settings screen's KakaoTalk share failing. */
    public ActivityCallback(final Object receiver, final int kind) {
        // The receiver must be non-null, because its class is taken as the owner before the other
        // constructor runs.
        this(1, receiver, receiver.getClass(), "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, kind);
    }
    
    @Override
    public final Object invoke(
        final Object argument
    ) {
        // Every case returns this Unit, since Function1 must yield an Object.
        final Unit unit = Unit.INSTANCE;
        final Object receiver = this.receiver;
        switch (kind) {
            case 0 -> {
                final PhotoViewerEvent event = (PhotoViewerEvent) argument;
                // Throws with the parameter name p0 if the argument is null, before any cast value
                // is used.
                Intrinsics.checkNotNullParameter(event, "p0");
                final ChatRoomActivity chatRoomActivity = (ChatRoomActivity) receiver;
                // The navigator property must already be set.
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null only ends the branch for the compiler.
                if (chatRoomActivity.photoViewerNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoViewerNavigator");
                    throw null;
                }
                // The chat room id comes from PreferenceStore for this activity, while case 5
                // reads it from the launching intent.
                ContentTypes.openPhotoViewer(
                    chatRoomActivity,
                    PreferenceStore.getChatRoomId(
                        chatRoomActivity
                    ),
                    event.messageId
                );
                return unit;
            }
            case 1 -> {
                final SettingsChatRoom chatRoom = (SettingsChatRoom) argument;
                Intrinsics.checkNotNullParameter(chatRoom, "p0");
                final ChatRoomAlarmOptionSettingsActivity chatRoomAlarmOptionSettingsActivity =
                    (ChatRoomAlarmOptionSettingsActivity) receiver;
                chatRoomAlarmOptionSettingsActivity.getClass();
                final OptionPickerDialog optionPickerDialog =
                    new OptionPickerDialog();
                final Bundle arguments =
                    new Bundle();
                // Case 2 builds the same dialog with "hidden" and listener branch 3 instead of
                // "alarm" and branch 2.
                arguments.putString(
                    "option_type",
                    "alarm"
                );
                optionPickerDialog.setArguments(
                    arguments
                );
                // The listener is set before show opens the dialog. The last argument, 2, picks which
                // ChatRoomCallback branch receives the choice.
                optionPickerDialog.listener =
                    new ChatRoomCallback(
                        chatRoomAlarmOptionSettingsActivity,
                        chatRoom,
                        2
                    );
                // The dialog's simple class name serves as the fragment tag.
                optionPickerDialog.show(
                    chatRoomAlarmOptionSettingsActivity.getSupportFragmentManager(),
                    OptionPickerDialog.class.getSimpleName()
                );
                return unit;
            }
            // Same as case 1 but on the hidden chat room settings screen, changing only the option
            // type and the listener branch.
            case 2 -> {
                final SettingsChatRoom chatRoom = (SettingsChatRoom) argument;
                Intrinsics.checkNotNullParameter(chatRoom, "p0");
                final HiddenChatRoomSettingsActivity hiddenChatRoomSettingsActivity =
                    (HiddenChatRoomSettingsActivity) receiver;
                hiddenChatRoomSettingsActivity.getClass();
                final OptionPickerDialog optionPickerDialog =
                    new OptionPickerDialog();
                final Bundle arguments =
                    new Bundle();
                arguments.putString(
                    "option_type",
                    "hidden"
                );
                optionPickerDialog.setArguments(
                    arguments
                );
                optionPickerDialog.listener =
                    new ChatRoomCallback(
                        hiddenChatRoomSettingsActivity,
                        chatRoom,
                        3
                    );
                optionPickerDialog.show(
                    hiddenChatRoomSettingsActivity.getSupportFragmentManager(),
                    OptionPickerDialog.class.getSimpleName()
                );
                return unit;
            }
            case 3 -> {
                final ChatRoom chatRoom = (ChatRoom) argument;
                Intrinsics.checkNotNullParameter(chatRoom, "p0");
                final MainActivity mainActivity =
                    (MainActivity) receiver;
                final FullAdCounter fullAdController =
                    mainActivity.fullAdController;
                // Without an ad controller the chat room opens at once. Otherwise the room is
                // handed to ChatRoomCallback branch 4 through the controller's show call instead
                // of being opened here.
                if (fullAdController == null) {
                    mainActivity.openChatRoom(
                        chatRoom
                    );
                } else {
                    fullAdController.show(
                        mainActivity,
                        new ChatRoomCallback(
                            mainActivity,
                            chatRoom,
                            4
                        )
                    );
                }
                return unit;
            }
            case 4 -> {
                final ChatRoom chatRoom = (ChatRoom) argument;
                Intrinsics.checkNotNullParameter(chatRoom, "p0");
                final MainActivity mainActivity =
                    (MainActivity) receiver;
                mainActivity.getClass();
                final ChatRoomBottomSheet chatRoomBottomSheet =
                    new ChatRoomBottomSheet();
                final Bundle arguments =
                    new Bundle();
                // Passing the room through arguments as a Serializable lets the sheet read it from
                // its arguments Bundle.
                arguments.putSerializable(
                    "chatRoom",
                    chatRoom
                );
                chatRoomBottomSheet.setArguments(
                    arguments
                );
                // The listener is set before show, with the same room and the flag false.
                chatRoomBottomSheet.listener =
                    new ChatRoomSheetListener(
                        mainActivity,
                        chatRoom,
                        false
                    );
                chatRoomBottomSheet.show(
                    mainActivity.getSupportFragmentManager(),
                    chatRoomBottomSheet.TAG
                );
                return unit;
            }
            case 5 -> {
                final ImageMessage event = (ImageMessage) argument;
                Intrinsics.checkNotNullParameter(event, "p0");
                final PhotoGalleryActivity photoGalleryActivity =
                    (PhotoGalleryActivity) receiver;
                if (photoGalleryActivity.photoViewerNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoViewerNavigator");
                    throw null;
                }
                // Unlike case 0, the id is taken from the extra the gallery was started with.
                // checkNotNull throws NullPointerException if the activity was launched without
                // it.
                final String chatRoomId =
                    photoGalleryActivity.getIntent()
                        .getStringExtra(
                            "extra-chat-room-id"
                        );
                Intrinsics.checkNotNull(
                    chatRoomId
                );
                // The image's id is passed in the message id position, as event.messageId is in
                // case 0.
                ContentTypes.openPhotoViewer(
                    photoGalleryActivity,
                    chatRoomId,
                    event.id
                );
                return unit;
            }
            case 21 -> {
                // The share's error (Throwable) is only logged: the screen stays as it is.
                android.util.Log.e("ActivityCallback", "KakaoTalk share failed", (Throwable) argument);
                return unit;
            }
            default -> {
                final SubscriptionEvent subscriptionEvent = (SubscriptionEvent) argument;
                Intrinsics.checkNotNullParameter(subscriptionEvent, "p0");
                final SubscriptionActivity subscriptionActivity =
                    (SubscriptionActivity) receiver;
                final BillingManager billingManager =
                    (BillingManager) subscriptionActivity.viewModel.getValue();
                // The job runs in the view model's scope on the IO dispatcher, so it is cancelled
                // when that view model is cleared, not when the activity finishes.
                billingManager.getClass();
                // invoke returns Unit right after handing SubscriptionPurchaseJob to launch. The
                // purchase result is not returned to the caller.
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(billingManager),
                    Dispatchers.getIO(),
                    CoroutineStart.DEFAULT,
                    new SubscriptionPurchaseJob(
                        billingManager, subscriptionActivity, subscriptionEvent, null
                    )
                );
                return unit;
            }
        }
    }
}
