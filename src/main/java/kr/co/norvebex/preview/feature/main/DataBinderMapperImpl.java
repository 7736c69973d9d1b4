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
     * Codes 1 to 6 must match the switch cases and stay positive, because get() returns 0 for
     * unknown layouts. The capacity only sizes the initial array.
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
    public final ViewDataBinding getDataBinder(View view, int layout) {
        int localized = layoutCodes.get(layout);
        // Returning null here marks the layout as not handled by this mapper. Missing from
        // layoutCodes is not an error.
        if (localized <= 0) return null;
        final Object attach = view.getTag();
        // An untagged root throws before any code-specific check, so even registered layouts need
        // a tag.
        if (attach == null) throw new RuntimeException("view must have a tag");
        switch (localized) {
            case 1: {
                if ("layout/activity_main_0".equals(attach)) {
                    // Array size 22 bounds the indices read below. The highest one used is 21, so
                    // shrinking the count breaks the constructor call.
                    Object[] views =  ViewDataBinding.mapBindings(view,
                            22,
                            null,
                            ActivityMainBinding.viewsWithIds);

                    ActivityMainBinding binding = new ActivityMainBinding(null, view, (LinearLayout) views[18], (ImageView) views[4],
                            (ConstraintLayout) views[9], (ImageView) views[5], (ImageView) views[2],
                            (ImageView) views[3], (ScrollDetectableListView) views[13],
                            (LinearLayout) views[17], (ImageView) views[20],
                            (TextView) views[21], (ConstraintLayout) views[19],
                            (CircularProgressIndicator) views[15], (TextView) views[14]);
                    // -1 marks every binding as dirty so the first pass binds everything
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag((Object) null);
                    // The root's tag is cleared after the tag comparison has passed. setRootTag
                    // links the binding to view before invalidateAll schedules the first full
                    // bind.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException(DataBindingUtil.appendTag(attach,
                            "The tag for " + "activity_main" + " is invalid. Received: "));
                }
            }
            case 2: {
                if ("layout/fragment_chat_room_bottom_sheet_0".equals(attach)) {
                    // Size 19. The highest index read is 18.
                    Object[] views =  ViewDataBinding.mapBindings(view,
                            19,
                            null,
                            FragmentChatRoomBottomSheetBinding.viewsWithIds);

                    FragmentChatRoomBottomSheetBinding binding = new FragmentChatRoomBottomSheetBinding(null, view, (InteractiveLinearLayout) views[13],
                            (LinearLayoutCompat) views[16], (MaterialButton) views[17], (MaterialButton) views[18],
                            (InteractiveLinearLayout) views[10], (InteractiveLinearLayout) views[7], (AppCompatImageView) views[8],
                            (AppCompatTextView) views[9], (InteractiveLinearLayout) views[4], (AppCompatImageView) views[5],
                            (AppCompatTextView) views[6], (ImageView) views[2], (TextView) views[3]);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag((Object) null);
                    binding.setRootTag(view);
                    binding.invalidateAll();

                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(attach, "The tag for " + "fragment_chat_room_bottom_sheet" + " is invalid. Received: "));
            }
            case 3: {
                if ("layout/item_chat_room_0".equals(attach)) {
                    // Size 11. Indices up to 8 are read.
                    Object[] views = ViewDataBinding.mapBindings(view, 11,
                            null, ItemChatRoomBinding.viewsWithIds);

                           ItemChatRoomBinding binding = new ItemChatRoomBinding(null, view, (ImageView) views[4],
                                    (TextView) views[2], (ImageView) views[3], (TextView) views[6],
                                    (AppCompatImageView) views[5], (TextView) views[7],
                                    (ImageView) views[1], (TextView) views[8]);
                    // Every child handed to the binding has its tag cleared, and so does the root
                    // at index 0, all after mapBindings has run.
                    binding.dirtyFlags = -1L;
                    binding.iconImage.setTag(null);
                    binding.titleText.setTag(null);
                    binding.statusImage.setTag(null);
                    binding.descriptionText.setTag(null);
                    binding.markImage.setTag(null);
                    binding.infoText.setTag(null);
                    ((InteractiveConstraintLayout) views[0]).setTag((Object) null);
                    binding.thumbnailImage.setTag(null);
                    binding.countText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }

                throw new IllegalArgumentException(DataBindingUtil.appendTag(attach, "The tag for " + "item_chat_room" + " is invalid. Received: "));
            }
            case 4: {
                if ("layout/item_chat_room_shimmer_0".equals(attach)) {
                    // Only index 0 is read from the 10-slot array. The shimmer binding receives no
                    // child views.
                    Object[] views = ViewDataBinding.mapBindings(view, 10, null, ItemChatRoomShimmerBinding.viewsWithIds);

                    ItemChatRoomShimmerBinding binding = new ItemChatRoomShimmerBinding(null, view, 0);
                    binding.dirtyFlags = -1L;
                    ((InteractiveConstraintLayout )views[0]).setTag((Object) null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(attach, "The tag for " + "item_chat_room_shimmer" + " is invalid. Received: "));
            }
            case 5: {
                if ("layout/item_native_ad_0".equals(attach)) {
                    Object[] views =  ViewDataBinding.mapBindings(view,
                            7,
                            null,
                            ItemNativeAdBinding.viewsWithIds );

                    ItemNativeAdBinding binding = new ItemNativeAdBinding(null, view, (NativeAdView) views[0]);
                    binding.dirtyFlags = -1L;
                    ((NativeAdView) binding.nativeAdView).setTag((Object) null);
                    // Unlike cases 1 to 4, the binding is stored on view under R.id.dataBinding
                    // directly rather than through setRootTag.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(attach, ("The tag for " + "item_native_ad" + " is invalid. Received: ")));
            }
            case 6: {
                if ("layout/item_native_ad_template_0".equals(attach)) {

                    // A count of 1 with no id table maps a single view. Index 0 is cast to
                    // TemplateView, so the layout's mapped view must be that type.
                    TemplateView templateView = (TemplateView) ViewDataBinding.mapBindings(view, 1, null, null)[0];

                    ItemNativeAdTemplateBinding binding = new ItemNativeAdTemplateBinding(null, view, templateView);
                    binding.dirtyFlags = -1L;
                    binding.templateView.setTag((Object) null);
                    // Stored the same way as case 5, under R.id.dataBinding on view.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(DataBindingUtil.appendTag(attach, ("The tag for " + ("item_native_ad_template")) + " is invalid. Received: "));
            }
            default: {
                // Unreachable while every code in layoutCodes has a case. A new code added without
                // a case makes getDataBinder return null for that layout.
                return null;
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] vs, int n) {
        if (vs.length == 0) return null;
        // A tag is demanded only for registered layouts, and only from the first view. Whatever
        // the input, the method returns null.
        if (layoutCodes.get(n) > 0 && vs[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        // Capacity 6 matches the six mappers added. This list includes the feature.settings
        // mapper, which the faq module's list does not.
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
