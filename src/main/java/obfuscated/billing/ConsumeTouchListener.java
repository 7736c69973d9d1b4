package obfuscated.billing;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch, so nothing under the loading overlay can be tapped. */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
