/*
 * Data-binding mapper for the chat room feature that turns an inflated root view of one of five
 * layouts into its generated binding object. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 5 and checks that the root's tag names the
 * expected layout variant. It then either passes the view to a binding's constructor or maps the
 * tagged child views into an array, casts them and passes the needed ones to the constructor.
 * Unmapped ids return null, and collectDependencies lists the other mappers data binding consults.
 */
package kr.co.norvebex.preview.feature.chatroom;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.common.designsystem.customview.DateToastView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveCardView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveImageView;
import kr.co.norvebex.preview.feature.chatroom.ui.PagingListView;

import androidx.databinding.DataBindingUtil;
import obfuscated.billing.ActivityChatRoomBindingImpl;
import obfuscated.billing.ItemDateLineBindingImpl;
import obfuscated.billing.ItemMessageOtherBindingImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import obfuscated.billing.ItemMessageSelfBindingImpl;
import obfuscated.billing.ItemNoticeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the five entries put in the static block below; any id not put there reads back as
   * 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free to
   * mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCHATROOM = 1;

  private static final int LAYOUT_ITEMDATELINE = 2;

  private static final int LAYOUT_ITEMMESSAGEOTHER = 3;

  private static final int LAYOUT_ITEMMESSAGESELF = 4;

  private static final int LAYOUT_ITEMNOTICE = 5;

  static {
    // Keys are resource ids, and values are the local ids that the switch in getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.norvebex.preview.R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.norvebex.preview.R.layout.item_date_line, LAYOUT_ITEMDATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.norvebex.preview.R.layout.item_message_other, LAYOUT_ITEMMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.norvebex.preview.R.layout.item_message_self, LAYOUT_ITEMMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.norvebex.preview.R.layout.item_notice, LAYOUT_ITEMNOTICE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The util mapper added below maps no layouts, so it adds dependencies but no bindings.
    result.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
    result.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // Example: R.layout.item_notice yields 5, the tag must equal "layout/item_notice_0", and the
    // result is a new ItemNoticeBindingImpl; an id the table lacks yields 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be matched to a variant, so this fails
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            // mapBindings walks the view tree into an array of 34 slots, using the binding's
            // viewsWithIds for views found by id. The count must exceed the highest index read
            // below, 33.
            Object[] bindings = ViewDataBinding.mapBindings(view, 34, null, ActivityChatRoomBindingImpl.viewsWithIds);
            // views the binding does not keep are still cast to check their types
            LinearLayoutCompat linearLayoutCompat31 = (LinearLayoutCompat) bindings[31];
            LinearLayout linearLayout33 = (LinearLayout) bindings[33];
            Barrier barrier20 = (Barrier) bindings[20];
            Barrier barrier16 = (Barrier) bindings[16];
            ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
            AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
            AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
            AppCompatImageView imageView9 = (AppCompatImageView) bindings[9];
            AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
            ImageView imageView24 = (ImageView) bindings[24];
            ImageView imageView23 = (ImageView) bindings[23];
            AppCompatImageView imageView28 = (AppCompatImageView) bindings[28];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            DateToastView dateToastView29 = (DateToastView) bindings[29];
            TextInputEditText editText12 = (TextInputEditText) bindings[12];
            TextInputLayout inputLayout11 = (TextInputLayout) bindings[11];
            TextInputEditText editText27 = (TextInputEditText) bindings[27];
            TextInputLayout inputLayout26 = (TextInputLayout) bindings[26];
            InteractiveImageView interactiveImageView17 = (InteractiveImageView) bindings[17];
            Guideline guideline13 = (Guideline) bindings[13];
            LinearLayout linearLayout32 = (LinearLayout) bindings[32];
            PagingListView pagingListView14 = (PagingListView) bindings[14];
            CircularProgressIndicator progressIndicator30 = (CircularProgressIndicator) bindings[30];
            ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
            ShimmerFrameLayout shimmerLayout15 = (ShimmerFrameLayout) bindings[15];
            TextView textView22 = (TextView) bindings[22];
            ImageView imageView19 = (ImageView) bindings[19];
            TextView textView6 = (TextView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            InteractiveCardView interactiveCardView18 = (InteractiveCardView) bindings[18];
            // Arguments must follow the constructor's parameter order exactly; many share a type
            // (AppCompatImageView, TextView), so a swapped pair would still compile and bind the
            // wrong view.
            ActivityChatRoomBindingImpl binding = new ActivityChatRoomBindingImpl(null, view, constraintLayout21,
                imageView7, imageView10, imageView9, imageView8, imageView24, imageView23, imageView28,
                constraintLayout0, textView2, imageView1, dateToastView29, editText12, inputLayout11, editText27,
                interactiveImageView17, pagingListView14, progressIndicator30, constraintLayout25, shimmerLayout15,
                textView22, textView6, textView5, imageView4, interactiveCardView18);
            // -1L sets every bit of the dirty mask.
            binding.dirtyFlags = -1L;
            // the layout tags of the bound views are cleared once the bindings are mapped
            binding.rootLayout.setTag(null);
            binding.boundTextView2.setTag(null);
            binding.boundImageView1.setTag(null);
            ((LinearLayout) bindings[3]).setTag(null);
            binding.boundTextView6.setTag(null);
            binding.boundTextView5.setTag(null);
            binding.boundImageView4.setTag(null);
            // setRootTag stores the binding on the root view so data binding can later find it
            // from that view.
            binding.setRootTag(view);
            // Schedules the first evaluation of all binding expressions.
            binding.invalidateAll();
            return binding;
          }
          // The id matched but the tag names no known variant of the layout; appendTag puts the
          // received tag into the message.
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for activity_chat_room is invalid. Received: "));
        }
        case  LAYOUT_ITEMDATELINE: {
          if ("layout/item_date_line_0".equals(tag)) {
            // Only the root view is needed here; no bindings array is mapped in this method for
            // this layout.
            return new ItemDateLineBindingImpl(view);
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_date_line is invalid. Received: "));
        }
        case  LAYOUT_ITEMMESSAGEOTHER: {
          if ("layout/item_message_other_0".equals(tag)) {
            // 10 slots, indices 0 to 9; slots 8 and 9 are cast but not passed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ItemMessageOtherBindingImpl.viewsWithIds);
            ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatEditText editText3 = (AppCompatEditText) bindings[3];
            Guideline guideline8 = (Guideline) bindings[8];
            AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            ItemMessageOtherBindingImpl binding = new ItemMessageOtherBindingImpl(null, view, imageView4, editText3,
                imageView7, textView2, imageView1, textView5, textView6);
            // The order matches the activity case: mark all dirty, clear the tags, attach to the
            // root, then invalidate.
            binding.dirtyFlags = -1L;
            binding.boundImageView4.setTag(null);
            binding.boundEditText3.setTag(null);
            binding.boundImageView7.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.boundTextView2.setTag(null);
            binding.boundImageView1.setTag(null);
            binding.boundTextView5.setTag(null);
            binding.boundTextView6.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_message_other is invalid. Received: "));
        }
        case  LAYOUT_ITEMMESSAGESELF: {
          if ("layout/item_message_self_0".equals(tag)) {
            // 4 slots, indices 0 to 3; only the edit text and the text view reach the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ItemMessageSelfBindingImpl.viewsWithIds);
            AppCompatEditText editText2 = (AppCompatEditText) bindings[2];
            Guideline guideline3 = (Guideline) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            ItemMessageSelfBindingImpl binding = new ItemMessageSelfBindingImpl(null, view, editText2, textView1);
            binding.dirtyFlags = -1L;
            binding.boundEditText2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.boundTextView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_message_self is invalid. Received: "));
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            // As with item_date_line, the binding is built from the root view alone.
            return new ItemNoticeBindingImpl(view);
          }
          throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for item_notice is invalid. Received: "));
        }
      }
    }
    // Every case above returns or throws, so null comes back only for ids the table does not map.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // Unlike the single-view overload, this one builds no binding: after the empty check and the
    // tag check on the first view, it returns null for every id.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
