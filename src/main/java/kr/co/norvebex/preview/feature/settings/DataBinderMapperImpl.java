/*
 * Connects this module's data-binding layouts to their generated binding classes, so that an
 * inflated view can be handed its typed binding object. A layout resource id is first turned into
 * a small local code by a static table. The inflated view's tag is then checked against the one
 * tag string that layout is expected to carry. Finally the matching binding is built from the
 * views that ViewDataBinding.mapBindings collects, and the binding is attached to the root.
 * Layouts missing from the table return null, and collectDependencies lists the other modules'
 * mappers that can handle those layouts instead.
 */
package kr.co.norvebex.preview.feature.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;

import obfuscated.billing.ActivityChatRoomAlarmOptionSettingsBindingImpl;
import obfuscated.billing.ActivityChatRoomHiddenOptionSettingsBindingImpl;
import obfuscated.billing.ActivityNotificationTypeSettingsBindingImpl;
import obfuscated.billing.ActivitySettingsBindingImpl;
import obfuscated.billing.ActivitySubscriptionBindingImpl;
import androidx.databinding.DataBinderMapper;
import obfuscated.billing.FragmentDeleteDialogBindingImpl;
import obfuscated.billing.IncludedSettingsToolbarBinding;
import obfuscated.billing.ItemChatRoomSettingsBindingImpl;
import obfuscated.billing.ItemSubscriptionProductBindingImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import obfuscated.billing.ToolbarSettingsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCHATROOMALARMOPTIONSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYCHATROOMHIDDENOPTIONSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONTYPESETTINGS = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 5;

  private static final int LAYOUT_FRAGMENTDELETEDIALOG = 6;

  private static final int LAYOUT_ITEMCHATROOMSETTINGS = 7;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPRODUCT = 8;

  private static final int LAYOUT_TOOLBARSETTINGS = 9;

  /**
   * Holds the nine R.layout ids of this module, each mapped to its local code. The static block
   * below fills it once, when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put pairs a resource id with its code. Adding a layout means adding a constant, a put
    // here and a case in getDataBinder, or the switch never sees the new code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_alarm_option_settings, LAYOUT_ACTIVITYCHATROOMALARMOPTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_hidden_option_settings, LAYOUT_ACTIVITYCHATROOMHIDDENOPTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_type_settings, LAYOUT_ACTIVITYNOTIFICATIONTYPESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_dialog, LAYOUT_FRAGMENTDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_room_settings, LAYOUT_ITEMCHATROOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_product, LAYOUT_ITEMSUBSCRIPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_settings, LAYOUT_TOOLBARSETTINGS);
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // Example: R.layout.activity_settings gives 4 and goes to the LAYOUT_ACTIVITYSETTINGS case. An
    // id from another module gives 0, skips the switch and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root names the layout variant it was inflated from. An untagged view is
      // rejected outright rather than guessed at.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATROOMALARMOPTIONSETTINGS: {
          // Only the "_0" tag is accepted. Any other tag falls through to the
          // IllegalArgumentException below, whose message has the received tag appended by
          // DataBindingUtil.appendTag.
          if ("layout/activity_chat_room_alarm_option_settings_0".equals(tag)) {
            // The array has 5 slots. Slot 0 is the root ConstraintLayout and slots 1 to 4 are the
            // views found through sViewsWithIds; no includes are passed, so none of the slots
            // holds a nested binding.
            Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ActivityChatRoomAlarmOptionSettingsBindingImpl.sViewsWithIds);
            ImageView backImage = (ImageView) bindings[1];
            RecyclerView roomList = (RecyclerView) bindings[3];
            TextView emptyText = (TextView) bindings[4];
            Guideline guideline = (Guideline) bindings[2];
            ActivityChatRoomAlarmOptionSettingsBindingImpl binding = new ActivityChatRoomAlarmOptionSettingsBindingImpl(null, view, backImage, roomList, emptyText);
            // -1L sets all 64 bits of dirtyFlags before invalidateAll, so nothing starts out
            // marked clean.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root's layout tag has just been cleared. setRootTag then stores this binding on
            // the root view, so it can later be found from the view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_chat_room_alarm_option_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCHATROOMHIDDENOPTIONSETTINGS: {
          if ("layout/activity_chat_room_hidden_option_settings_0".equals(tag)) {
            // sIncludes is passed here, so slot 1 holds the included toolbar's own binding (cast
            // to IncludedSettingsToolbarBinding) instead of a plain view.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, ActivityChatRoomHiddenOptionSettingsBindingImpl.sIncludes, ActivityChatRoomHiddenOptionSettingsBindingImpl.sViewsWithIds);
            RecyclerView roomList = (RecyclerView) bindings[2];
            TextView emptyText = (TextView) bindings[3];
            IncludedSettingsToolbarBinding toolbar = (IncludedSettingsToolbarBinding) bindings[1];
            ActivityChatRoomHiddenOptionSettingsBindingImpl binding = new ActivityChatRoomHiddenOptionSettingsBindingImpl(null, view, roomList, emptyText, toolbar);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The included toolbar binding is linked back to this binding as its container. The
            // null check covers a layout variant in which the include produced no binding.
            ViewDataBinding included = binding.toolbar;
            if (included != null) {
              included.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_chat_room_hidden_option_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONTYPESETTINGS: {
          if ("layout/activity_notification_type_settings_0".equals(tag)) {
            // 9 slots: the root, the included toolbar binding in slot 1, the radio group and its
            // three buttons in slots 2 to 5, then the texts and the barrier.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, ActivityNotificationTypeSettingsBindingImpl.sIncludes, ActivityNotificationTypeSettingsBindingImpl.sViewsWithIds);
            AppCompatTextView descriptionText = (AppCompatTextView) bindings[6];
            Barrier barrier = (Barrier) bindings[7];
            AppCompatTextView noticeText = (AppCompatTextView) bindings[8];
            MaterialRadioButton middleTypeButton = (MaterialRadioButton) bindings[4];
            RadioGroup typeGroup = (RadioGroup) bindings[2];
            MaterialRadioButton topTypeButton = (MaterialRadioButton) bindings[3];
            MaterialRadioButton bottomTypeButton = (MaterialRadioButton) bindings[5];
            IncludedSettingsToolbarBinding toolbar = (IncludedSettingsToolbarBinding) bindings[1];
            ActivityNotificationTypeSettingsBindingImpl binding = new ActivityNotificationTypeSettingsBindingImpl(null, view, descriptionText, noticeText, middleTypeButton, typeGroup, topTypeButton, bottomTypeButton, toolbar);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding included = binding.toolbar;
            if (included != null) {
              included.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_notification_type_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            // 16 slots are mapped, from the root at 0 through tvVersion at 15.
            Object[] bindings = ViewDataBinding.mapBindings(view, 16, null, ActivitySettingsBindingImpl.sViewsWithIds);
            ConstraintLayout secondMenuLayout = (ConstraintLayout) bindings[7];
            AppCompatTextView versionLabel = (AppCompatTextView) bindings[14];
            ImageView btnBack = (ImageView) bindings[1];
            ConstraintLayout firstMenuLayout = (ConstraintLayout) bindings[5];
            ConstraintLayout btnSubscription = (ConstraintLayout) bindings[6];
            ConstraintLayout customerLayout = (ConstraintLayout) bindings[12];
            ConstraintLayout thirdMenuLayout = (ConstraintLayout) bindings[8];
            Guideline guideline = (Guideline) bindings[3];
            ConstraintLayout fourthMenuLayout = (ConstraintLayout) bindings[10];
            ConstraintLayout reviewLayout = (ConstraintLayout) bindings[9];
            ConstraintLayout fifthMenuLayout = (ConstraintLayout) bindings[11];
            TextView subtitleText = (TextView) bindings[4];
            TextView titleText = (TextView) bindings[2];
            ConstraintLayout bottomLayout = (ConstraintLayout) bindings[13];
            AppCompatTextView tvVersion = (AppCompatTextView) bindings[15];
            // Arguments follow the constructor's parameter order, not slot order. For example,
            // secondMenuLayout from slot 7 comes before btnBack from slot 1, so reordering them
            // risks handing a view to the wrong field.
            ActivitySettingsBindingImpl binding = new ActivitySettingsBindingImpl(null, view, secondMenuLayout, btnBack, firstMenuLayout, btnSubscription, customerLayout, thirdMenuLayout, fourthMenuLayout, reviewLayout,
                    fifthMenuLayout, tvVersion);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            // 19 slots, with the root ConstraintLayout at 0 and the footer texts at 17 and 18.
            Object[] bindings = ViewDataBinding.mapBindings(view, 19, null, ActivitySubscriptionBindingImpl.sViewsWithIds);
            LinearLayout footerLayout = (LinearLayout) bindings[16];
            ImageView closeButton = (ImageView) bindings[2];
            TextView termsText = (TextView) bindings[17];
            TextView privacyText = (TextView) bindings[18];
            ImageView benefitIconTop = (ImageView) bindings[5];
            ImageView benefitIconMiddle = (ImageView) bindings[6];
            ImageView benefitIconBottom = (ImageView) bindings[7];
            ImageView logoImage = (ImageView) bindings[3];
            TextView benefitText = (TextView) bindings[8];
            TextView headerTitle = (TextView) bindings[4];
            RecyclerView productList = (RecyclerView) bindings[12];
            ShimmerFrameLayout productShimmer = (ShimmerFrameLayout) bindings[13];
            ConstraintLayout productContainer = (ConstraintLayout) bindings[11];
            View productDivider = (View) bindings[14];
            LinearLayout noticeLayout = (LinearLayout) bindings[9];
            TextView noticeText = (TextView) bindings[10];
            TextView restoreText = (TextView) bindings[15];
            ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
            ActivitySubscriptionBindingImpl binding = new ActivitySubscriptionBindingImpl(null, view, closeButton, termsText, privacyText, productList, productShimmer, productDivider, noticeText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_subscription is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDELETEDIALOG: {
          if ("layout/fragment_delete_dialog_0".equals(tag)) {
            // 4 slots: the root, then messageText at 1, dividerView at 2 and actionText at 3.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, FragmentDeleteDialogBindingImpl.sViewsWithIds);
            TextView actionText = (TextView) bindings[3];
            TextView messageText = (TextView) bindings[1];
            View dividerView = (View) bindings[2];
            FragmentDeleteDialogBindingImpl binding = new FragmentDeleteDialogBindingImpl(null, view, actionText, messageText, dividerView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for fragment_delete_dialog is invalid. Received: "));
        }
        case  LAYOUT_ITEMCHATROOMSETTINGS: {
          if ("layout/item_chat_room_settings_0".equals(tag)) {
            // 7 slots; the icon, name and arrow views come first, at 1 to 3, ahead of the
            // guideline and barrier.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ItemChatRoomSettingsBindingImpl.sViewsWithIds);
            ImageView arrowImage = (ImageView) bindings[3];
            Barrier barrier = (Barrier) bindings[5];
            TextView descriptionText = (TextView) bindings[6];
            TextView nameText = (TextView) bindings[2];
            Guideline guideline = (Guideline) bindings[4];
            ImageView iconImage = (ImageView) bindings[1];
            ItemChatRoomSettingsBindingImpl binding = new ItemChatRoomSettingsBindingImpl(null, view, arrowImage, descriptionText, nameText, iconImage);
            binding.dirtyFlags = -1L;
            // Unlike the other activity layouts, four views have their tags cleared here: the
            // arrow, the name, the root and the icon. These are the views this binding addresses
            // directly after construction.
            binding.arrowImage.setTag(null);
            binding.nameText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.iconImage.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_chat_room_settings is invalid. Received: "));
        }
        case  LAYOUT_ITEMSUBSCRIPTIONPRODUCT: {
          if ("layout/item_subscription_product_0".equals(tag)) {
            // Both includes and sViewsWithIds are null, so all four views are found by their tags
            // alone. The root itself is slot 0, typed as InteractiveLinearLayout, and is passed in
            // as productLayout.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, null);
            InteractiveLinearLayout productLayout = (InteractiveLinearLayout) bindings[0];
            TextView priceText = (TextView) bindings[3];
            TextView periodText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            ItemSubscriptionProductBindingImpl binding = new ItemSubscriptionProductBindingImpl(null, view, productLayout, priceText, periodText, titleText);
            binding.dirtyFlags = -1L;
            binding.productLayout.setTag(null);
            binding.priceText.setTag(null);
            binding.periodText.setTag(null);
            binding.titleText.setTag(null);
            // The binding is stored under R.id.dataBinding directly on the view, rather than
            // through setRootTag as in the cases above.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_subscription_product is invalid. Received: "));
        }
        case  LAYOUT_TOOLBARSETTINGS: {
          if ("layout/toolbar_settings_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ToolbarSettingsBindingImpl.sViewsWithIds);
            AppCompatImageView backImage = (AppCompatImageView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            // The root is both the mapped slot 0 and the toolbarLayout field, so clearing
            // toolbarLayout's tag below clears the root's layout tag.
            ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[0];
            ToolbarSettingsBindingImpl binding = new ToolbarSettingsBindingImpl(null, view, backImage, titleText, toolbarLayout);
            binding.dirtyFlags = -1L;
            binding.toolbarLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for toolbar_settings is invalid. Received: "));
        }
      }
    }
    // Only layouts missing from the table reach this return; a known layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before any table lookup.
    if(views.length == 0) {
      return null;
    }
    // For a known layout, only the tag on the first view is checked. After that check, this
    // overload still returns null, because none of the nine cases is built from multiple root
    // views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Returning them lets layouts from the
    // listed modules resolve through their own mappers.
    List result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
    return result;
  }
}
