/*
 * Draws a dashed horizontal line through the vertical middle of the view, with 3dp dashes and 6dp
 * gaps, red unless the strokeColor attribute or setStrokeColor gives another color. Each
 * constructor builds the paint first, the path is rebuilt whenever the size changes, and onDraw
 * strokes it.
 */
package com.fenlerix.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.fenlerix.android.R;

/**
 * A view that draws a dashed horizontal stroke.
 */
public class StrokedView extends View {

	private Path path;
	private Paint paint;

	public StrokedView(Context context) {
		super(context);

		initPaint();
	}

	public StrokedView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
		applyAttributes(attrs);
	}

	public StrokedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
		applyAttributes(attrs);
	}

	/**
	 * initialize paint
	 */
	private void initPaint() {
		path = new Path();
		paint = new Paint(Paint.DITHER_FLAG);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		final DisplayMetrics m = getResources().getDisplayMetrics();
		// Intervals are the on and off lengths in pixels, e.g. a 6px dash and a 12px gap at
		// density 2; phase 0 starts with a dash.
		paint.setPathEffect(new DashPathEffect(new float[] { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, m), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, m) }, 0));
	}

	/**
	 * Apply attributes
	 *
	 * @param attrs attribute set
	 */
	private void applyAttributes(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.StrokedView);

		final ColorStateList colors = a.getColorStateList(R.styleable.StrokedView_strokeColor);
		a.recycle();

		if (colors != null) {
			// The list is resolved once, against the view's state at this point; 0, transparent,
			// is used if no state matches.
			paint.setColor(colors.getColorForState(getDrawableState(), 0));
			invalidate();
		}
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		path.reset();
		path.moveTo(0, h / 2.0f);
		// The control point lies on the same line, so the curve is straight: w 200 and h 10 give
		// (0,5) to (200,5).
		path.quadTo(w / 2.0f, h / 2.0f, w, h / 2.0f);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawPath(path, paint);
	}

	public void setStrokeColor(int color) {
		if (paint == null) {
			initPaint();
		}

		paint.setColor(color);
		invalidate();
	}
}
