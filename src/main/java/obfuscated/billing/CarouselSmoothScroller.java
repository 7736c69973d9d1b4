/*
 * Smooth scroller for RecyclerView whose behaviour is chosen by kind, which every overridden
 * callback reads again. Kind 0 takes its scroll direction from the carousel layout manager and
 * asks for no final alignment offset. Kind 1 scrolls fast under a short time cap and, once the
 * target is found, moves it by the snap helper's distance to its snapped position. Both kinds fall
 * back to LinearSmoothScroller for the callbacks they do not change.
 */
package obfuscated.billing;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * kind 0 expects owner to be a CarouselLayoutManager and kind 1 expects an AttachedPagerSnapHelper. A wrong owner type
 * throws ClassCastException. Other kinds defer to LinearSmoothScroller.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int kind;
    public final Object owner;

    public CarouselSmoothScroller(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateDxToMakeVisible(View view, int i) {
        switch(kind) {
            // With 0 on both axes, LinearSmoothScroller's default onTargetFound has no distance to
            // correct, so no extra alignment scroll is queued once the target view is laid out.
            case 0: return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateDyToMakeVisible(View view, int i) {
        switch(kind) {
            case 0: return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch(kind) {
            // This is milliseconds per pixel. At 160 dpi it is 0.625 and at 480 dpi about 0.208,
            // so the same pixel distance takes less time on denser screens.
            case 1: return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateTimeForScrolling(int i) {
        switch(kind) {
            // LinearSmoothScroller turns a pixel distance into time using the per-pixel speed
            // above. At 160 dpi, 400 px would take 250 ms and is capped to 100, while 80 px gives
            // 50 ms and is kept.
            case 1: return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public PointF computeScrollVectorForPosition(int i) {
        switch(kind) {
            // The cast runs on each call, so a kind 0 scroller built with another owner fails only
            // when a scroll vector is first requested.
            case 0: return ((CarouselLayoutManager) this.owner).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch(kind) {
            case 1:
                AttachedPagerSnapHelper snapHelper = (AttachedPagerSnapHelper) this.owner;
                // The distances come from the snap helper for the view that was just found, so the
                // final move puts that view on its snap position rather than just bringing it into
                // view.
                int[] distances = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The longer axis sets the duration. For example, dx 300 and dy -40 use 300.
                int scrollTime = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
                // When calculateTimeForScrolling gives 0, action is left unchanged.
                if (scrollTime > 0) {
                    // Dividing by 0.3356 and rounding up turns calculateTimeForScrolling's result into the action time,
                    // e.g. 100 gives ceil(297.97) = 298.
                    action.update(dx, dy, (int) Math.ceil(scrollTime / 0.3356d), this.mDecelerateInterpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
