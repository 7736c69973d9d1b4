/*
 * A RecyclerView that keeps in scrollState whether its list sits at the top. It starts at
 * REACHED_TOP and recomputes the value on every scroll-state change.
 */
package kr.co.norvebex.preview.feature.main.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import obfuscated.billing.OnScrollStateChangedListener;
import obfuscated.billing.ScrollState;

public final class ScrollDetectableListView extends RecyclerView {
    public ScrollState scrollState;

    public ScrollDetectableListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.scrollState = ScrollState.REACHED_TOP;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public final void onScrollStateChanged(int state) {
        ScrollState oldState = this.scrollState;
        // canScrollVertically(-1) is true while any content remains above, so any offset from the
        // top gives NOT_REACHED_TOP. The int state argument is not consulted.
        ScrollState newState = canScrollVertically(-1) ? ScrollState.NOT_REACHED_TOP : ScrollState.REACHED_TOP;
        if (oldState != newState) {
            this.scrollState = newState;
        }
    }

    public final void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        Intrinsics.checkNotNullParameter(onScrollStateChangedListener, "listener");
    }
}
