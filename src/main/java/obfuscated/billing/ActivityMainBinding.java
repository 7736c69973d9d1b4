/*
 * Holds the main screen's views. A static table assigns 19 view ids to binding slots, and the
 * constructor stores 13 of those views in public final fields. It extends ViewDataBinding directly
 * and passes 0 as the local field count, so nothing observable is tracked. The table is filled
 * once, before any instance exists, and is shared by all instances.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.main.customview.ScrollDetectableListView;

/**
 * The binding of activity_main (the main screen). The layout has no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Slots jump from 6 to 9, so no id in this table is assigned slot 7 or 8.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.btnSettings, 2);
        viewsWithIds.put(R.id.btnShare, 3);
        viewsWithIds.put(R.id.btnHelp, 4);
        viewsWithIds.put(R.id.btnNotice, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.btnSubscribe, 9);
        viewsWithIds.put(R.id.ivSubscribeIcon, 10);
        viewsWithIds.put(R.id.tvSubscribeTitle, 11);
        viewsWithIds.put(R.id.tvSubscribeDescription, 12);
        viewsWithIds.put(R.id.rvChatRoom, 13);
        viewsWithIds.put(R.id.tvEmptyChatRooms, 14);
        viewsWithIds.put(R.id.progressIndicator, 15);
        viewsWithIds.put(R.id.loadingLayout, 16);
        viewsWithIds.put(R.id.bannerLayout, 17);
        viewsWithIds.put(R.id.bannerAds, 18);
        viewsWithIds.put(R.id.overlayPermissionLayout, 19);
        viewsWithIds.put(R.id.ivPermissionGuide, 20);
        viewsWithIds.put(R.id.btnOverlayPermission, 21);
    }

    /**
     * Each field holds one view from the table. headerLayout, tvTitle, ivSubscribeIcon,
     * tvSubscribeTitle, tvSubscribeDescription and loadingLayout have slots but no field.
     */
    public final LinearLayout bannerAds;
    public final ImageView btnHelp;
    public final ConstraintLayout btnSubscribe;
    public final ImageView btnNotice;
    public final ImageView btnSettings;
    public final ImageView btnShare;
    public final ScrollDetectableListView rvChatRoom;
    public final LinearLayout bannerLayout;
    public final ImageView ivPermissionGuide;
    public final TextView btnOverlayPermission;
    public final ConstraintLayout overlayPermissionLayout;
    public final CircularProgressIndicator progressIndicator;
    public final TextView tvEmptyChatRooms;

    /**
     * The parameter order does not follow slot order: bannerAds, slot 18, comes first. Several
     * parameters share the ImageView or ConstraintLayout type, so a swapped pair of arguments
     * would compile and bind the wrong view.
     */
    public ActivityMainBinding(Object bindingComponent, View root, LinearLayout bannerAds, ImageView btnHelp,
            ConstraintLayout btnSubscribe, ImageView btnNotice, ImageView btnSettings, ImageView btnShare,
            ScrollDetectableListView rvChatRoom, LinearLayout bannerLayout, ImageView ivPermissionGuide,
            TextView btnOverlayPermission, ConstraintLayout overlayPermissionLayout,
            CircularProgressIndicator progressIndicator, TextView tvEmptyChatRooms) {
        super(bindingComponent, root, 0);
        this.bannerAds = bannerAds;
        this.btnHelp = btnHelp;
        this.btnSubscribe = btnSubscribe;
        this.btnNotice = btnNotice;
        this.btnSettings = btnSettings;
        this.btnShare = btnShare;
        this.rvChatRoom = rvChatRoom;
        this.bannerLayout = bannerLayout;
        this.ivPermissionGuide = ivPermissionGuide;
        this.btnOverlayPermission = btnOverlayPermission;
        this.overlayPermissionLayout = overlayPermissionLayout;
        this.progressIndicator = progressIndicator;
        this.tvEmptyChatRooms = tvEmptyChatRooms;
    }
}
