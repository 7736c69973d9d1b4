package obfuscated.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback of the design system's Interactive* views: the view shrinks a little and dims while
 * it is pressed, and comes back when the touch ends.
 */
public final class TouchHandler {
    private static final float PRESSED_SCALE = 0.97f;
    private static final float PRESSED_ALPHA = 0.7f;
    private static final long DURATION_MS = 100L;

    private final View view;

    public TouchHandler(View view, Context context, AttributeSet attrs) {
        this.view = view;
    }

    public void handleTouch(View target, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animateTo(target, PRESSED_SCALE, PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateTo(target, 1f, 1f);
                break;
            default:
                break;
        }
    }

    private static void animateTo(View target, float scale, float alpha) {
        target.animate().cancel();
        target.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(DURATION_MS).start();
    }
}
