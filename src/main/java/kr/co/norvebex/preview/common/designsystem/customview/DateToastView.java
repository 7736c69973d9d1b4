/*
 * Vertical pill-shaped overlay that shows a Korean-format date line above an hour line. The
 * constructor reads gravity, background, padding, text colour and size from XML attributes,
 * falling back to built-in defaults, and adds the two text views. updateTime fills both lines,
 * makes the view visible and re-posts a one-second DelayedTask on the main-thread handler, so
 * repeated calls keep pushing that task back.
 */
package kr.co.norvebex.preview.common.designsystem.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.norvebex.preview.R;

import obfuscated.billing.DelayedTask;
import obfuscated.billing.ToastAttrs;

public final class DateToastView extends LinearLayoutCompat {

	public AppCompatTextView dateView;
	public AppCompatTextView timeView;
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy년 M월 d일 E요일", Locale.KOREA);
	/**
	 * "a" gives the Korean AM/PM marker and "hh" a two-digit 12-hour value, so 14:05 formats as
	 * "오후 02시".
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("a hh시", Locale.KOREA);
	/**
	 * Starts at 0, so a first call to updateTime with 0 is ignored as unchanged.
	 */
	public long lastTimeMillis;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final DelayedTask hideRunnable = new DelayedTask(this, 0x08);

	public static final int DEFAULT_STATE = 0x00;

	public DateToastView(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0x00);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ToastAttrs.attrs);
		// If any step fails, the exception is printed and the view keeps whatever setup finished
		// before it. The finally block recycles the TypedArray in every case.
		try {
			setOrientation(LinearLayout.VERTICAL);
			setGravity(typedArray.getInt(R.styleable.DateToastView_android_gravity, Gravity.CENTER));

			// 배경 설정
			Drawable background = typedArray.getDrawable(R.styleable.DateToastView_android_background);
			if (background == null) {
				// Default background: a rectangle with 50dp corners, filled with black at 60%
				// alpha.
				GradientDrawable drawable = new GradientDrawable();
				drawable.setShape(GradientDrawable.RECTANGLE);
				// The dp values here come from the system display metrics, while the text sizes
				// use the context's resources.
				float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, Resources.getSystem().getDisplayMetrics());
				drawable.setCornerRadius(cornerRadius);
				drawable.setColor(Color.argb(0.6f, 0, 0, 0));
				background = drawable;
			}
			setBackground(background);

			// getDimension returns pixels, so the defaults are converted first: 4dp vertical and
			// 16dp horizontal. The values are truncated to int for setPadding.
			float verticalPadding = typedArray.getDimension(R.styleable.DateToastView_android_paddingVertical, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
			int horizontalPadding = (int) typedArray.getDimension(R.styleable.DateToastView_android_paddingHorizontal, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, Resources.getSystem().getDisplayMetrics()));
			setPadding(horizontalPadding, (int) verticalPadding, horizontalPadding, (int) verticalPadding);

			// Both views read the same textColor and textSize attributes, so one XML value styles
			// both lines.
			dateView = createDateView(context, typedArray);
			timeView = createTimeView(context, typedArray);

			addView(dateView);
			addView(timeView);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			typedArray.recycle();
		}
	}

	public static AppCompatTextView createDateView(Context context, TypedArray typedArray) {
		AppCompatTextView view = new AppCompatTextView(context, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		view.setTextColor(typedArray.getColor(R.styleable.DateToastView_android_textColor, Color.WHITE));
		// COMPLEX_UNIT_PX is used because the size, whether from the attribute or the 12sp
		// default, has already been converted to pixels.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.DateToastView_android_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, context.getResources().getDisplayMetrics())));
		return view;
	}

	public static AppCompatTextView createTimeView(Context context, TypedArray typedArray) {
		AppCompatTextView view = new AppCompatTextView(context, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		view.setTextColor(typedArray.getColor(R.styleable.DateToastView_android_textColor, Color.WHITE));
		// The time line is 2sp smaller than the date line; the default 12sp gives 10sp.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.DateToastView_android_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, context.getResources().getDisplayMetrics()))
				- TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, context.getResources().getDisplayMetrics()));
		return view;
	}

	public final void updateTime(long timeMillis) {
		// The view must have finished its constructor so both text views exist. Passing the same
		// timestamp twice does nothing, so the hide task is not restarted.
		if (dateView == null || timeView == null || timeMillis == lastTimeMillis) {
			return;
		}
		lastTimeMillis = timeMillis;
		dateView.setText(dateFormat.format(timeMillis));
		timeView.setText(timeFormat.format(timeMillis));
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		// Restart the one-second hide timer
		handler.removeCallbacks(hideRunnable);
		// Removing the pending task before posting keeps only one DelayedTask queued at a time.
		handler.postDelayed(hideRunnable, 1000L);
	}
}
