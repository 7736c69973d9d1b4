/*
 * LinearLayout that passes touch events to a TouchHandler only while enabled, then dispatches as
 * usual. Because the handler sees each event before the children, it also sees touches that a
 * child consumes.
 */
package kr.co.norvebex.preview.common.designsystem.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import obfuscated.billing.TouchHandler;

public final class InteractiveLinearLayout extends LinearLayout {

	public final TouchHandler touchHandler;

	public InteractiveLinearLayout(final Context context, final AttributeSet attrs) {
		// The four-argument constructor is called with a default style attribute and style
		// resource of 0.
		super(context, attrs, 0, 0);
		this.touchHandler = new TouchHandler(this, context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		if (!isEnabled()) {
			return super.dispatchTouchEvent(event);
		}

		touchHandler.handleTouch(this, event);
		return super.dispatchTouchEvent(event);
	}
}
