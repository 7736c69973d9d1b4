/*
 * Shapeable Material image view that passes each touch event to a TouchHandler while enabled and
 * then dispatches normally. The handler is built from this view, its context and XML attributes,
 * and it never decides the return value.
 */
package kr.co.norvebex.preview.common.designsystem.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.imageview.ShapeableImageView;

import obfuscated.billing.TouchHandler;

public final class InteractiveShapeableImageView extends ShapeableImageView {

	public final TouchHandler touchHandler;

	public InteractiveShapeableImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		this.touchHandler = new TouchHandler(this, context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		if (!isEnabled()) {
			return super.dispatchTouchEvent(event);
		}

		// The handler runs before super, so it sees each event even if the view does not consume
		// it.
		touchHandler.handleTouch(this, event);
		return super.dispatchTouchEvent(event);
	}
}
