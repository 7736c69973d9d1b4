package obfuscated.billing;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public ViewPagerLayoutManager(ViewPager2 pager) {
        super(1);
        this.pager = pager;
    }

    @Override
    public final void V(uJ recycler, zJ state, b0 info) {
        super.V(recycler, state, info);
        this.pager.O.getClass();
    }

    @Override
    public final void X(uJ recycler, zJ state, View view, b0 info) {
        // Only the axis matching the orientation gets oJ.H(view); the other index stays 0. Both
        // spans are 1, and the item is never a heading or selected.
        ViewPager2 viewPager2 = (ViewPager2) this.pager.O.z;
        int orientation = viewPager2.getOrientation();
        int columnIndex = 0;
        int rowIndex;
        if (orientation == 1) {
            viewPager2.B.getClass();
            rowIndex = oJ.H(view);
        } else {
            rowIndex = 0;
        }
        if (viewPager2.getOrientation() == 0) {
            viewPager2.B.getClass();
            columnIndex = oJ.H(view);
        }
        info.a.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, false));
    }

    @Override
    public final boolean i0(uJ recycler, zJ state, int action, Bundle args) {
        this.pager.O.getClass();
        return super.i0(recycler, state, action, args);
    }

    @Override
    public final boolean o0(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        return false;
    }

    @Override
    public final void E0(zJ state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // -1 is ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, which keeps the parent's default extra
        // space. Otherwise both sides get page size times limit, e.g. a 1080 px page with limit 2
        // gives 2160 on each side.
        if (offscreenPageLimit == -1) {
            super.E0(state, extraLayoutSpace);
        } else {
            int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
            extraLayoutSpace[0] = pageSize;
            extraLayoutSpace[1] = pageSize;
        }
    }
}
