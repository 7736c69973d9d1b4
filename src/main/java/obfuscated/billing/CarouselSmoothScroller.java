package obfuscated.billing;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * kind 0 expects owner to be a CarouselLayoutManager and kind 1 expects an FF. A wrong owner type
 * throws ClassCastException. Other kinds defer to py.
 */
public final class CarouselSmoothScroller extends py {
    public final int kind;
    public final Object owner;

    public CarouselSmoothScroller(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // obfuscated.billing.py
    public int b(View view, int i) {
        switch(kind) {
            // For kind 0, the view and argument are ignored and 0 is always returned.
            case 0: return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override // obfuscated.billing.py
    public int c(View view, int i) {
        switch(kind) {
            case 0: return 0;
            default:
                return super.c(view, i);
        }
    }

    @Override // obfuscated.billing.py
    public float d(DisplayMetrics displayMetrics) {
        switch(kind) {
            // Time per pixel scales inversely with density, e.g. 100 / 420 dpi ≈ 0.238.
            case 1: return 100.0f / displayMetrics.densityDpi;
            default:
                return super.d(displayMetrics);
        }
    }

    @Override // obfuscated.billing.py
    public int e(int i) {
        switch(kind) {
            // The result is capped at 100 whatever distance is passed.
            case 1: return Math.min(100, super.e(i));
            default:
                return super.e(i);
        }
    }

    @Override // obfuscated.billing.py
    public PointF f(int i) {
        switch(kind) {
            case 0: return ((CarouselLayoutManager) this.owner).computeScrollVectorForPosition(i);
            default:
                return super.f(i);
        }
    }

    @Override // obfuscated.billing.py
    public void h(View view, xJ action) {
        switch(kind) {
            case 1:
                FF snapHelper = (FF) this.owner;
                int[] distances = snapHelper.b(snapHelper.a.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                int scrollTime = e(Math.max(Math.abs(dx), Math.abs(dy)));
                // When e gives 0, action is left unchanged.
                if (scrollTime > 0) {
                    action.a = dx;
                    action.b = dy;
                    // Dividing by 0.3356 and rounding up turns e's result into the action time,
                    // e.g. 100 gives ceil(297.97) = 298.
                    action.c = (int) Math.ceil(scrollTime / 0.3356d);
                    action.e = this.j;
                    action.f = true;
                    return;
                }
                return;
            default:
                super.h(view, action);
                return;
        }
    }
}
