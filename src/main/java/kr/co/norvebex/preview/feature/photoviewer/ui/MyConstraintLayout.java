/*
 * Passes every touch event to the children as usual and also to a GestureDetector built around a
 * listener that receives this layout. The listener given to setOnSingleTapConfirmedListener is
 * kept in a public field.
 */
package kr.co.norvebex.preview.feature.photoviewer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import obfuscated.billing.GestureListener;
import obfuscated.billing.SingleTapListener;

public final class MyConstraintLayout extends ConstraintLayout {
    public SingleTapListener singleTapListener;
    public final GestureDetector gestureDetector;

    public MyConstraintLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        gestureDetector = new GestureDetector(context, new GestureListener(this, 0));
        setClickable(true);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        // GestureDetector.onTouchEvent needs a non-null event, so a null one still reaches the
        // children but skips the detector and reports handled.
        if (ev == null) {
            super.dispatchTouchEvent(ev);
            return true;
        }
        // Children see the event first, but the result reported to the parent is the detector's
        // alone, whatever the children returned.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    public final void setOnSingleTapConfirmedListener(final SingleTapListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        singleTapListener = listener;
    }
}
