/*
 * Material card view that sends every touch event to a TouchHandler while it is enabled, then
 * dispatches normally. Its return value always comes from the superclass.
 */
package kr.co.norvebex.preview.common.designsystem.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.card.MaterialCardView;

import obfuscated.billing.TouchHandler;

public final class InteractiveCardView extends MaterialCardView {

	public final TouchHandler touchHandler;

	public InteractiveCardView(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		// The handler is created after super so it receives a constructed view together with the
		// XML attributes.
		touchHandler = new TouchHandler(this, context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.dispatchTouchEvent(event);
		}

		touchHandler.handleTouch(this, event);
		return super.dispatchTouchEvent(event);
	}
}
