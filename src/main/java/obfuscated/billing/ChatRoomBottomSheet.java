/*
 * Shows a rounded white bottom sheet of actions for one chat room, passed in the arguments under
 * "chatRoom". onCreateView inflates the data-binding layout into binding and styles the dialog
 * window and root background. onViewCreated then fills the thumbnail, name, favorite and alarm
 * buttons from the room and wires the click listeners, which get this sheet and a selector value.
 * getBinding throws until onCreateView has stored the binding, so every view access depends on
 * onCreateView running first.
 */
package obfuscated.billing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kr.co.norvebex.preview.R;

public final class ChatRoomBottomSheet extends BaseBottomSheetDialogFragment {
   public static final String TAG = "ChatRoomBottomSheet";
   /** The sheet's listener (ChatRoomSheetListener), set by whoever shows the sheet. */
   public ChatRoomSheetListener listener;

   /**
    * Hands the base class whatever listener the caller assigned, so this returns null if none was
    * set.
    */
   @Override
   public SheetRoomActions getRoomActions() {
      return listener;
   }
   public final int layoutResId = R.layout.fragment_chat_room_bottom_sheet;
   public final int marginDp = 12;
   /**
    * Converted to pixels in onCreateView by multiplying by the display density and truncating to
    * an int, e.g. 24 dp at density 2.75 gives 66 px.
    */
   public final int cornerRadiusDp = 24;
   public final int backgroundColor = Color.WHITE;
   /**
    * Nulled in onDestroyView so it is not held past the view's lifetime.
    */
   public ChatRoomSheetListener chatRoomAdapter;
   /**
    * Assigned only in onCreateView and read through getBinding, which rejects an unassigned value.
    */
   public ViewDataBinding binding;

   /**
    * Intrinsics.throwUninitializedPropertyAccessException always throws, so the following throw
    * null is never reached; callers before onCreateView get that exception instead of null.
    */
   public final ViewDataBinding getBinding() {
      ViewDataBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   // Shows the delete confirmation and hides the other actions, or the reverse.
   public final void setDeleteConfirmVisible(boolean visible) {
      View view = ((ChatRoomBottomSheetBinding)this.getBinding()).btnDeleteChatRoomConfirmContainer;
      Intrinsics.checkNotNullExpressionValue(view, "btnDeleteChatRoomConfirmContainer");
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      view = ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatus;
      Intrinsics.checkNotNullExpressionValue(view, "btnUpdateFavoriteStatus");
      // The four normal actions all take the opposite of the confirmation row, so only one group
      // shows at a time; visible true makes favorite, alarm, hide and delete GONE.
      int otherVisibility = !visible ? View.VISIBLE : View.GONE;
      view.setVisibility(otherVisibility);
      view = ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatus;
      Intrinsics.checkNotNullExpressionValue(view, "btnUpdateAlarmStatus");
      view.setVisibility(otherVisibility);
      view = ((ChatRoomBottomSheetBinding)this.getBinding()).btnHideChatRoom;
      Intrinsics.checkNotNullExpressionValue(view, "btnHideChatRoom");
      view.setVisibility(otherVisibility);
      view = ((ChatRoomBottomSheetBinding)this.getBinding()).btnDeleteChatRoom;
      Intrinsics.checkNotNullExpressionValue(view, "btnDeleteChatRoom");
      view.setVisibility(otherVisibility);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to container, because the returned root is attached by the
      // fragment framework.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutResId, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      ViewDataBinding currentBinding = this.getBinding();
      // A null view lifecycle owner takes the else branch and throws IllegalStateException, so all
      // styling below runs only when the owner exists.
      FragmentViewLifecycleOwner owner = this.mViewLifecycleOwner;
      if (owner != null) {
         currentBinding.setLifecycleOwner(owner);
         this.getBinding().mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 3));
         // Window styling is skipped without error if the dialog or its window is null; otherwise
         // the navigation bar gets the sheet's outside color and light navigation bar icons are
         // turned off.
         Dialog dialog = this.mDialog;
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               window.setNavigationBarColor(this.requireContext().getColor(R.color.modal_bottom_sheet_outside_color));
               View decorView = window.getDecorView();
               SoftwareKeyboardController keyboardController = new SoftwareKeyboardController(decorView);
               InsetsControllerImpl insetsController;
               // API 30 and later use the window's own insets controller, older versions the
               // window-based implementation; both share one keyboard controller built on the
               // decor view.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  InsetsControllerApi30 controller30 = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
                  controller30.window = window;
                  insetsController = controller30;
               } else {
                  insetsController = new InsetsControllerApi20(window, keyboardController);
               }

               insetsController.setLightNavigationBars(false);
            }
         }

         currentBinding = this.getBinding();
         // Replaces any background from the layout with a white rectangle whose corners use the
         // density-scaled radius.
         GradientDrawable drawable = new GradientDrawable();
         drawable.setShape(GradientDrawable.RECTANGLE);
         Context context = this.requireContext();
         drawable.setCornerRadius((float)((int)((float)this.cornerRadiusDp * context.getResources().getDisplayMetrics().density)));
         drawable.setColor(this.backgroundColor);
         currentBinding.mRoot.setBackground((Drawable)drawable);
         View root = this.getBinding().mRoot;
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         return root;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Can't access the Fragment View's LifecycleOwner for ");
         message.append(this);
         message.append(" when getView() is null i.e., before onCreateView() or after onDestroyView()");
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public final void onDestroyView() {
      // The base teardown runs first, then the adapter reference is dropped.
      super.onDestroyView();
      this.chatRoomAdapter = null;
   }

   @Override
   public final void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // A missing arguments bundle, a missing "chatRoom" key or a value of another type all leave
      // chatRoom null.
      ChatRoom chatRoom = null;
      Bundle arguments = this.mArguments;
      Serializable serializable;
      if (arguments != null) {
         serializable = arguments.getSerializable("chatRoom");
      } else {
         serializable = null;
      }

      if (serializable instanceof ChatRoom) {
         chatRoom = (ChatRoom)serializable;
      }

      if (chatRoom == null) {
         // Without a room there is nothing to show, so the sheet closes and no views are filled or
         // listeners set.
         this.dismiss();
      } else {
         // Besides filling the views, this branch wires FavoriteAlarmClickListener with selector 0
         // to favorite and 1 to alarm, both carrying the room, and ActionClickListener with 0 to
         // hide, 1 to delete, 2 to confirm-no and 3 to confirm-yes.
         Context context = this.requireContext();
         Glide.with(context).load(chatRoom.imageUrl).centerCrop()
               .into(((ChatRoomBottomSheetBinding)this.getBinding()).ivChatRoomThumbnail);
         ((ChatRoomBottomSheetBinding)this.getBinding()).tvChatRoomName.setText(chatRoom.name);
         // Long.MAX_VALUE marks a room that is not a favorite: favoriteOrder 3 gets the solid icon
         // and its label, while Long.MAX_VALUE gets the line icon and the other label.
         if (chatRoom.favoriteOrder < Long.MAX_VALUE) {
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatusText.setText("즐겨찾기 해제");
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatusIcon.setImageResource(R.drawable.icon_favorite_solid);
         } else {
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatusText.setText("즐겨찾기 설정");
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatusIcon.setImageResource(R.drawable.icon_favorite_line);
         }

         // An enabled alarm shows the alarm-off icon and label, so the button always offers the
         // opposite of the current state.
         if (chatRoom.alarmEnabled) {
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatusText.setText("알람 끄기");
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatusIcon.setImageResource(R.drawable.icon_alarm_off_solid);
         } else {
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatusText.setText("알람 켜기");
            ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatusIcon.setImageResource(R.drawable.icon_alarm_on_line);
         }

         ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateFavoriteStatus.setOnClickListener(new FavoriteAlarmClickListener(this, 0, chatRoom));
         ((ChatRoomBottomSheetBinding)this.getBinding()).btnUpdateAlarmStatus.setOnClickListener(new FavoriteAlarmClickListener(this, 1, chatRoom));
         ((ChatRoomBottomSheetBinding)this.getBinding()).btnHideChatRoom.setOnClickListener(new ActionClickListener(this, 0));
         ((ChatRoomBottomSheetBinding)this.getBinding()).btnDeleteChatRoom.setOnClickListener(new ActionClickListener(this, 1));
         ((ChatRoomBottomSheetBinding)this.getBinding()).btnDeleteChatRoomConfirmNo.setOnClickListener(new ActionClickListener(this, 2));
         ((ChatRoomBottomSheetBinding)this.getBinding()).btnDeleteChatRoomConfirmYes.setOnClickListener(new ActionClickListener(this, 3));
      }
   }
}
