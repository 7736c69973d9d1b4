/*
 * Image view that passes each touch to a TouchHandler while enabled, before normal dispatch. The
 * handler is built from this view and its XML attributes, and dispatch always returns the
 * superclass's result.
 */
package kr.co.norvebex.preview.common.designsystem.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import obfuscated.billing.TouchHandler;

public final class InteractiveImageView extends AppCompatImageView {

	public final TouchHandler touchHandler;

	public InteractiveImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		this.touchHandler = new TouchHandler(this, context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		// A disabled view skips the handler entirely, though normal dispatch still runs.
		if (!isEnabled()) {
			return super.dispatchTouchEvent(event);
		}

		touchHandler.handleTouch(this, event);
		return super.dispatchTouchEvent(event);
	}
}
