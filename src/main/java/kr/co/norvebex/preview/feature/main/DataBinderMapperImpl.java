/*
 * Builds the generated binding object for any of six layouts: the main screen, a chat room bottom
 * sheet, a chat room row, its shimmer placeholder, and two native ad items. getDataBinder(View,
 * int) looks up the layout's case number and rejects an untagged root or a tag that names a
 * different layout. It then collects the child views with ViewDataBinding.mapBindings, hands them
 * to the binding constructor by index, and clears the tags it consumed before attaching the
 * binding to the root. collectDependencies returns the other mappers consulted alongside this one,
 * including the settings feature's.
 */
package kr.co.norvebex.preview.feature.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.defaultpack.nativead.TemplateView;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveConstraintLayout;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;
import kr.co.norvebex.preview.feature.main.customview.ScrollDetectableListView;

import obfuscated.billing.FragmentChatRoomBottomSheetBinding;
import obfuscated.billing.ItemChatRoomBinding;
import obfuscated.billing.ActivityMainBinding;
import obfuscated.billing.ItemChatRoomShimmerBinding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import obfuscated.billing.ItemNativeAdBinding;
import obfuscated.billing.ItemNativeAdTemplateBinding;
import androidx.databinding.DataBindingUtil;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each of the six layout ids maps to the case number switched on below; an id not listed reads
     * as 0.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        layoutCodes.put(R.layout.activity_main, 1);
        layoutCodes.put(R.layout.fragment_chat_room_bottom_sheet, 2);
        layoutCodes.put(R.layout.item_chat_room, 3);
        layoutCodes.put(R.layout.item_chat_room_shimmer, 4);
        layoutCodes.put(R.layout.item_native_ad, 5);
        layoutCodes.put(R.layout.item_native_ad_template, 6);
    }

    public DataBinderMapperImpl() { }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A 0 means the layout is not one of these six, and returning null lets another mapper
        // handle it.
        if (localizedLayoutId <= 0) return null;
        final Object tag = view.getTag();
        // A root without a tag cannot be matched to any layout, so it is rejected before the
        // switch.
        if (tag == null) throw new RuntimeException("view must have a tag");
        switch (localizedLayoutId) {
            case 1: {
                // Only the exact tag layout/activity_main_0 is accepted; any other tag reaches the
                // exception in the else branch.
                if ("layout/activity_main_0".equals(tag)) {
                    // The array has 22 slots; the constructor picks thirteen child views out of it
                    // by index, for example 18 is the first LinearLayout and 14 the final
                    // TextView.
                    Object[] bindings =  ViewDataBinding.mapBindings(view,
                            22,
                            null,
                            ActivityMainBinding.viewsWithIds);

                    ActivityMainBinding binding = new ActivityMainBinding(null, view, (LinearLayout) bindings[18], (ImageView) bindings[4],
                            (ConstraintLayout) bindings[9], (ImageView) bindings[5], (ImageView) bindings[2],
                            (ImageView) bindings[3], (ScrollDetectableListView) bindings[13],
                            (LinearLayout) bindings[17], (ImageView) bindings[20],
                            (TextView) bindings[21], (ConstraintLayout) bindings[19],
                            (CircularProgressIndicator) bindings[15], (TextView) bindings[14]);
                    // -1 marks every binding as dirty so the first pass binds everything
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag((Object) null);
                    // Only the root's tag is cleared here, after which setRootTag attaches the
                    // binding to the root view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException(DataBindingUtil.appendTag(tag,
                            "The tag for " + "activity_main" + " is invalid. Received: "));
                }
            }
            case 2: {
                if ("layout/fragment_chat_room_bottom_sheet_0".equals(tag)) {
                    Object[] bindings =  ViewDataBinding.mapBindings(view,
                            19,
                            null,
                            FragmentChatRoomBottomSheetBinding.viewsWithIds);

                    // The thirteen views are passed in parameter order, not index order: 13, 16,
                    // 17, 18, 10, 7, 8, 9, 4, 5, 6, 2, 3. If the layout renumbers a view, this
                    // list and its casts must change with it, or a ClassCastException follows.
                    FragmentChatRoomBottomSheetBinding binding = new FragmentChatRoomBottomSheetBinding(null, view, (InteractiveLinearLayout) bindings[13],
                            (LinearLayoutCompat) bindings[16], (MaterialButton) bindings[17], (MaterialButton) bindings[18],
                            (InteractiveLinearLayout) bindings[10], (InteractiveLinearLayout) bindings[7], (AppCompatImageView) bindings[8],
                            (AppCompatTextView) bindings[9], (InteractiveLinearLayout) bindings[4], (AppCompatImageView) bindings[5],
                            (AppCompatTextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag((Object) null);
                    binding.setRootTag(view);
                    binding.invalidateAll();

                    return binding;
                }
                // Reached only when the tag differs, since the matching branch returns.
                throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for " + "fragment_chat_room_bottom_sheet" + " is invalid. Received: "));
            }
            case 3: {
                if ("layout/item_chat_room_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(view, 11,
                            null, ItemChatRoomBinding.viewsWithIds);

                           // Of the 11 slots, 0 is the root and 1 to 8 are the eight children
                           // given to the constructor; each cast must match the view type in
                           // item_chat_room.
                           ItemChatRoomBinding binding = new ItemChatRoomBinding(null, view, (ImageView) bindings[4],
                                    (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[6],
                                    (AppCompatImageView) bindings[5], (TextView) bindings[7],
                                    (ImageView) bindings[1], (TextView) bindings[8]);
                    binding.dirtyFlags = -1L;
                    // Each of the eight children carries a tag of its own besides the root, so all
                    // nine tags are cleared before the binding is attached.
                    binding.iconImage.setTag(null);
                    binding.titleText.setTag(null);
                    binding.statusImage.setTag(null);
                    binding.descriptionText.setTag(null);
                    binding.markImage.setTag(null);
                    binding.infoText.setTag(null);
                    ((InteractiveConstraintLayout) bindings[0]).setTag((Object) null);
                    binding.thumbnailImage.setTag(null);
                    binding.countText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }

                throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for " + "item_chat_room" + " is invalid. Received: "));
            }
            case 4: {
                if ("layout/item_chat_room_shimmer_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ItemChatRoomShimmerBinding.viewsWithIds);

                    // No child views reach the constructor; the bindings array is used only to get
                    // the root and clear its tag.
                    ItemChatRoomShimmerBinding binding = new ItemChatRoomShimmerBinding(null, view, 0);
                    binding.dirtyFlags = -1L;
                    ((InteractiveConstraintLayout )bindings[0]).setTag((Object) null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, "The tag for " + "item_chat_room_shimmer" + " is invalid. Received: "));
            }
            case 5: {
                if ("layout/item_native_ad_0".equals(tag)) {
                    Object[] bindings =  ViewDataBinding.mapBindings(view,
                            7,
                            null,
                            ItemNativeAdBinding.viewsWithIds );

                    // The root itself is the NativeAdView at slot 0, so the same view serves as
                    // both the root and the binding's only view field.
                    ItemNativeAdBinding binding = new ItemNativeAdBinding(null, view, (NativeAdView) bindings[0]);
                    binding.dirtyFlags = -1L;
                    ((NativeAdView) binding.nativeAdView).setTag((Object) null);
                    // The binding is stored under R.id.dataBinding directly on the view instead of
                    // through setRootTag, and case 6 does the same.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, ("The tag for " + "item_native_ad" + " is invalid. Received: ")));
            }
            case 6: {
                if ("layout/item_native_ad_template_0".equals(tag)) {

                    // With one slot and no viewsWithIds, mapBindings yields only the root, which
                    // is cast to TemplateView; a root of another type throws ClassCastException.
                    TemplateView templateView = (TemplateView) ViewDataBinding.mapBindings(view, 1, null, null)[0];

                    ItemNativeAdTemplateBinding binding = new ItemNativeAdTemplateBinding(null, view, templateView);
                    binding.dirtyFlags = -1L;
                    binding.templateView.setTag((Object) null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(tag, ("The tag for " + ("item_native_ad_template")) + " is invalid. Received: "));
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Multi-root layouts are not built here: every path returns null, and the only failure is
        // a listed layout whose first view has no tag.
        if (views.length == 0) return null;
        if (layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        // Besides the base adapters mapper and the four shared-module mappers, this list also adds
        // the settings feature's mapper; every call creates new instances.
        ArrayList mappers = new ArrayList<DataBinderMapper>(6);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new kr.co.norvebex.preview.common.base.DataBinderMapperImpl());
        mappers.add(new kr.co.norvebex.preview.common.defaultpack.DataBinderMapperImpl());
        mappers.add(new kr.co.norvebex.preview.common.designsystem.DataBinderMapperImpl());
        mappers.add(new kr.co.norvebex.preview.common.util.DataBinderMapperImpl());
        mappers.add(new kr.co.norvebex.preview.feature.settings.DataBinderMapperImpl());
        return mappers;
    }
}
