/*
 * LinearLayoutManager tied to a ViewPager2. It reports each page to accessibility services as a
 * collection item on the pager's axis, ignores requests to scroll a child rectangle into view, and
 * sizes extra layout space from the pager's offscreen page limit. Orientation and limit are read
 * from the pager on each call, so changes to them apply to the next layout or accessibility query.
 */
package obfuscated.billing;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public ViewPagerLayoutManager(ViewPager2 pager) {
        super(pager.getContext());
        this.pager = pager;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View view, AccessibilityNodeInfoCompat info) {
        // Only the axis matching the orientation gets LayoutManager.getPosition(view); the other index stays 0. Both
        // spans are 1, and the item is never a heading or selected.
        ViewPager2 viewPager2 = this.pager;
        int orientation = viewPager2.getOrientation();
        int columnIndex = 0;
        int rowIndex;
        // Orientation 1 is ViewPager2's vertical orientation. For example, the page at position 3
        // in a vertical pager reports row 3 and column 0.
        if (orientation == 1) {
            rowIndex = getPosition(view);
        } else {
            rowIndex = 0;
        }
        if (viewPager2.getOrientation() == 0) {
            columnIndex = getPosition(view);
        }
        // unwrap() exposes the platform node, and obtain takes (rowIndex, rowSpan, columnIndex,
        // columnSpan, heading, selected).
        info.unwrap().setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, false));
    }

    @Override
    public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
        return super.performAccessibilityAction(recycler, state, action, args);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        // Returning false ignores every request to bring a child rectangle on screen, such as on a
        // focus change, so the list does not scroll away from the current page by itself.
        return false;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // -1 is ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, in which case LinearLayoutManager's
        // default extra space applies.
        if (offscreenPageLimit == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else {
            // One page is the padded-in width or height along the pager's axis. For example, a
            // horizontal pager 1080 px wide with no padding and a limit of 2 gets 2160 px at both
            // the start and the end.
            int pageSize = (viewPager2.getOrientation() == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom()) * offscreenPageLimit;
            extraLayoutSpace[0] = pageSize;
            extraLayoutSpace[1] = pageSize;
        }
    }
}
