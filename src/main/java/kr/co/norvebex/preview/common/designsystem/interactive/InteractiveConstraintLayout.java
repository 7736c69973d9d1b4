/*
 * ConstraintLayout that passes each touch event to a TouchHandler while enabled, then dispatches
 * normally. When disabled, it skips the handler. The handler's work never changes the dispatch
 * result.
 */
package kr.co.norvebex.preview.common.designsystem.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import obfuscated.billing.TouchHandler;

public final class InteractiveConstraintLayout extends ConstraintLayout {

	public final TouchHandler touchHandler;

	public InteractiveConstraintLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		touchHandler = new TouchHandler(this, context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.dispatchTouchEvent(event);
		}

		// Because the event reaches this view's handler before it is dispatched to children,
		// touches that end up on children also pass through here.
		touchHandler.handleTouch(this, event);
		return super.dispatchTouchEvent(event);
	}
}
