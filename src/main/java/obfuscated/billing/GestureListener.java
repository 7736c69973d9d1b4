package obfuscated.billing;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kr.co.norvebex.preview.feature.photoviewer.ui.MyConstraintLayout;

/**
 * Gesture callbacks by kind. 0: MyConstraintLayout's detector; it takes every gesture (onDown answers
 * true, so the rest of the gesture comes) and hands confirmed single taps to the layout's listener.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Object owner;
    private final int kind;

    public GestureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return kind == 0;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (kind == 0) {
            SingleTapListener listener = ((MyConstraintLayout) owner).singleTapListener;
            if (listener != null) {
                listener.onSingleTapConfirmed();
            }
            return true;
        }
        return false;
    }
}
