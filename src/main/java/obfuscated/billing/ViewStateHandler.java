/*
 * Collects values from coroutine flows and applies them to an owning activity, choosing the
 * handling by kind: 0 and 1 fill chat-room lists on two settings screens, 2 drives the photo
 * gallery grid, 3 drives the photo viewer pages, and any other kind passes a String to the
 * subscription screen. The owner is cast to the activity type that the kind expects, so a
 * mismatched pair throws ClassCastException once a branch uses it. Every branch does its work
 * directly and returns Unit without suspending. States a branch does not recognise leave the
 * screen unchanged.
 */
package obfuscated.billing;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity;
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity;
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity;
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity;
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity;

import obfuscated.app.shared.core.ActivityPhotoGalleryBinding;

public final class ViewStateHandler implements FlowCollector {

    /**
     * Selects the branch taken in emit; it is fixed at construction.
     */
    public final int kind;
    /**
     * Cast on every emit to the activity class that matches kind.
     */
    public final BaseActivity owner;

    public ViewStateHandler(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs for each value the flow emits. The value is cast to the state type of the chosen
     * branch, so a value of another type throws ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Shared empty list, submitted when a screen has no chat rooms.
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        BaseActivity baseActivity = this.owner;
        switch (this.kind) {
            case 0:
                // The update's status decides what the screen shows; the chatRooms list is read
                // only in the loaded case.
                ChatRoomsUpdate chatRoomsUpdate = (ChatRoomsUpdate) value;
                UpdateStatus status = chatRoomsUpdate.status;
                // Only LoadedStatus and EmptyStatus are handled. Any other status leaves the list,
                // the label and the adapter as they were.
                boolean roomsLoaded = status instanceof LoadedStatus;
                ChatRoomAlarmOptionSettingsActivity chatRoomAlarmOptionSettingsActivity = (ChatRoomAlarmOptionSettingsActivity) baseActivity;
                if (roomsLoaded) {
                    View view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).emptyChatRoomsLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                    // The label is hidden and the list shown only when they are not already in
                    // that state.
                    if (view.getVisibility() == View.VISIBLE) {
                        view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).emptyChatRoomsLabel;
                        Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                        view.setVisibility(View.GONE);
                    }
                    view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                    if (view.getVisibility() != View.VISIBLE) {
                        view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).recyclerView;
                        Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                        view.setVisibility(View.VISIBLE);
                    }
                    // On every loaded update, each room's callback is replaced with one bound to
                    // this activity's showOptionSelectionDialog, before the list reaches the
                    // adapter.
                    List rooms = chatRoomsUpdate.chatRooms;
                    Iterator roomIterator = rooms.iterator();
                    while (roomIterator.hasNext()) {
                        ((SettingsChatRoom) roomIterator.next()).callback = new ActivityCallback(1, (ChatRoomAlarmOptionSettingsActivity) baseActivity, ChatRoomAlarmOptionSettingsActivity.class, "showOptionSelectionDialog", "showOptionSelectionDialog(Lkr/co/norvebex/preview/feature/settings/common/model/ChatRoom;)V", 0, 1);
                    }
                    // listAdapter is a late-initialised property: if it is still null,
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is never reached. Emitting before the activity sets up the adapter therefore
                    // fails here.
                    ListAdapterBase adapter = chatRoomAlarmOptionSettingsActivity.listAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    // The same list instance whose callbacks were just set is handed to the
                    // adapter.
                    adapter.submitList(rooms);
                } else if (status instanceof EmptyStatus) {
                    // The empty branch clears the adapter first. It then hides the list and shows
                    // the label without checking their current visibility, unlike the loaded
                    // branch.
                    ListAdapterBase adapter = chatRoomAlarmOptionSettingsActivity.listAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    adapter.submitList(emptyList);
                    View view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                    view.setVisibility(View.GONE);
                    view = ((AlarmOptionSettingsBinding) chatRoomAlarmOptionSettingsActivity.getBinding()).emptyChatRoomsLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                    view.setVisibility(View.VISIBLE);
                }
                return unit;
            case 1:
                // Same flow as kind 0, for the hidden chat-room screen. Only the binding and
                // activity types and the last callback argument differ: 2 here, 1 there.
                ChatRoomsUpdate hiddenRoomsUpdate = (ChatRoomsUpdate) value;
                UpdateStatus hiddenRoomsStatus = hiddenRoomsUpdate.status;
                boolean hiddenRoomsLoaded = hiddenRoomsStatus instanceof LoadedStatus;
                HiddenChatRoomSettingsActivity hiddenChatRoomSettingsActivity = (HiddenChatRoomSettingsActivity) baseActivity;
                if (hiddenRoomsLoaded) {
                    View view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).emptyChatRoomsLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                    if (view.getVisibility() == View.VISIBLE) {
                        view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).emptyChatRoomsLabel;
                        Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                        view.setVisibility(View.GONE);
                    }
                    view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                    if (view.getVisibility() != View.VISIBLE) {
                        view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).recyclerView;
                        Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                        view.setVisibility(View.VISIBLE);
                    }
                    List rooms = hiddenRoomsUpdate.chatRooms;
                    Iterator roomIterator = rooms.iterator();
                    while (roomIterator.hasNext()) {
                        ((SettingsChatRoom) roomIterator.next()).callback = new ActivityCallback(1, (HiddenChatRoomSettingsActivity) baseActivity, HiddenChatRoomSettingsActivity.class, "showOptionSelectionDialog", "showOptionSelectionDialog(Lkr/co/norvebex/preview/feature/settings/common/model/ChatRoom;)V", 0, 2);
                    }
                    // As in kind 0, a null listAdapter throws before any list is submitted.
                    ListAdapterBase adapter = hiddenChatRoomSettingsActivity.listAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    adapter.submitList(rooms);
                } else if (hiddenRoomsStatus instanceof EmptyStatus) {
                    ListAdapterBase adapter = hiddenChatRoomSettingsActivity.listAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    adapter.submitList(emptyList);
                    View view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                    view.setVisibility(View.GONE);
                    view = ((HiddenChatRoomSettingsBinding) hiddenChatRoomSettingsActivity.getBinding()).emptyChatRoomsLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "emptyChatRoomsLabel");
                    view.setVisibility(View.VISIBLE);
                }
                return unit;
            case 2:
                PhotoState photoState = (PhotoState) value;
                // PhotoLoading shows the shimmer placeholder and starts its animation. No other
                // view is touched, so a grid shown by an earlier load stays visible.
                boolean photosLoading = photoState instanceof PhotoLoading;
                PhotoGalleryActivity photoGalleryActivity = (PhotoGalleryActivity) baseActivity;
                if (photosLoading) {
                    View view = ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoGridShimmerView;
                    Intrinsics.checkNotNullExpressionValue(view, "photoGridShimmerView");
                    view.setVisibility(View.VISIBLE);
                    ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoGridShimmerView.startShimmer();
                } else {
                    if (photoState instanceof PhotoLoaded) {
                        // Loaded, empty and error states each call hideShimmer before their own
                        // view changes.
                        PhotoGalleryActivity.hideShimmer(photoGalleryActivity);
                        // The binding's items come from page.items, while the grid adapter
                        // receives page.photos below.
                        View view = ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoGridView;
                        Intrinsics.checkNotNullExpressionValue(view, "photoGridView");
                        view.setVisibility(View.VISIBLE);
                        ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).setItems(((PhotoLoaded) photoState).page.items);
                        // A photoGridAdapter that was never set throws here, after the grid is
                        // already visible and the items are set.
                        ListAdapterBase adapter = photoGalleryActivity.photoGridAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoGridAdapter");
                            throw null;
                        }
                        // page.photos serves both as the Iterable for the loop and, cast to List,
                        // as what the adapter shows, so the callbacks set below are on the objects
                        // that get submitted.
                        Iterable iterable = (Iterable) ((PhotoLoaded) photoState).page.photos;
                        for (ImageMessage imageMessage : (Iterable<ImageMessage>) iterable) {
                            ImageMessageInfo imageMessageInfo = imageMessage.info;
                            // Images with null info are skipped and get no click handler. The rest
                            // get a handler bound to this activity's
                            // navigateToPhotoViewerActivity.
                            if (imageMessageInfo == null) {
                                continue;
                            }
                            imageMessageInfo.onClick = new ActivityCallback(1, (PhotoGalleryActivity) baseActivity, PhotoGalleryActivity.class, "navigateToPhotoViewerActivity", "navigateToPhotoViewerActivity(Lkr/co/norvebex/preview/feature/photogallery/model/ImageMessage;)V", 0, 5);
                        }
                        List photos = (List) iterable;
                        // The runnable, built from the state and the activity, goes to the differ
                        // along with the list.
                        TaskRunnable taskRunnable = new TaskRunnable(photoState, 9, photoGalleryActivity);
                        adapter.differ.submitList(photos, taskRunnable);
                    } else if (photoState instanceof PhotoEmpty) {
                        PhotoGalleryActivity.hideShimmer(photoGalleryActivity);
                        // Only the empty container is shown; the grid's visibility is not changed
                        // here. The binding's items still come from data.items.
                        View view = ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoEmptyContainer;
                        Intrinsics.checkNotNullExpressionValue(view, "photoEmptyContainer");
                        view.setVisibility(View.VISIBLE);
                        ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).setItems(((PhotoEmpty) photoState).data.items);
                    } else if (photoState instanceof PhotoError) {
                        PhotoGalleryActivity.hideShimmer(photoGalleryActivity);
                        // Shows a fixed text; nothing from the PhotoError is read.
                        Checks.toast(photoGalleryActivity, "ChatRoom is null");
                    }
                }
                return unit;
            case 3:
                ViewerState viewerState = (ViewerState) value;
                // ViewerLoading returns at once with no view change, and unhandled state types do
                // the same.
                if (!(viewerState instanceof ViewerLoading)) {
                    boolean hasPages = viewerState instanceof ViewerPages;
                    PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) baseActivity;
                    if (hasPages) {
                        ChatRoomAndImages chatRoomAndImages = ((ViewerPages) viewerState).data;
                        // A null photoPageAdapter throws before the images are submitted.
                        ListAdapterBase adapter = photoViewerActivity.photoPageAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoPageAdapter");
                            throw null;
                        }
                        List images = chatRoomAndImages.images;
                        // The runnable receives the whole ChatRoomAndImages, not only the image
                        // list.
                        TaskRunnable taskRunnable = new TaskRunnable(chatRoomAndImages, 10, photoViewerActivity);
                        adapter.differ.submitList(images, taskRunnable);
                    } else if (viewerState instanceof ViewerError) {
                        // The error message is shown and then the activity is closed, so an error
                        // ends the viewer screen.
                        Checks.toast(photoViewerActivity, ((ViewerError) viewerState).message);
                        photoViewerActivity.finish();
                    }
                }
                return unit;
            // Any kind other than 0 to 3 lands here. The value must be a String or the cast throws
            // ClassCastException, and owner must be a SubscriptionActivity.
            default:
                String result = (String) value;
                ((SubscriptionActivity) baseActivity).handleResult(result);
                return unit;
        }
    }
}
