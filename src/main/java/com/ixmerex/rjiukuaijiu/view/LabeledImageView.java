/*
 * Draws the view's content description as centred white text over its image, and dims the image to
 * alpha 150 while pressed, back to 255 otherwise. The paint is set up once in the constructor and
 * reused on every draw.
 */
package com.ixmerex.rjiukuaijiu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

// 只靠图片显示的按钮：把它的名字（android:contentDescription）写在图片上，按下时图片变暗
public class LabeledImageView extends ImageView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabeledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFFFFFF);
		paint.setTextAlign(Paint.Align.CENTER);
		// Sized in scaled pixels, so the label follows the user's font-size setting.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		setImageAlpha(isPressed() ? 150 : 255);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Needs android:contentDescription to be set, since toString is called on it. The baseline
		// (height - ascent - descent) / 2 centres the glyph box, because ascent is negative. For
		// example, with height 100, ascent -13 and descent 3, the baseline is (100 + 13 - 3) / 2 =
		// 55.
		canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, paint);
	}
}
