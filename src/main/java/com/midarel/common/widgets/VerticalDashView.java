/*
 * View that draws one dashed, 1 dp wide, light grey vertical line down the horizontal centre of
 * its bounds. init builds the paint once, onLayout records the bounds, and onDraw uses only their
 * width and height.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class VerticalDashView extends View {
    private Paint mDashPaint;
    private Rect mRect;
    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setLayerType exists from API 11; from there on this view renders in software.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        float phase = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        float dashLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        mDashPaint = new Paint();
        mDashPaint.setColor(0xffececec);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(width);
        mDashPaint.setAntiAlias(true);
        // The intervals give 3 dp drawn, then 3 dp skipped, repeating from offset 0.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, phase}, 0));
        mRect = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These are coordinates in the parent, so onDraw relies only on their differences.
        mRect.left = left;
        mRect.top = top;
        mRect.right = right;
        mRect.bottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // vertical line through the horizontal center of this view
        float centerX = (mRect.right - mRect.left) / 2.0f;
        // The line starts at the view's top; with bounds 10 px wide and 100 px tall it runs from
        // (5, 0) to (5, 100).
        float startY = 0.0f + 0.0f;
        float stopY = startY + mRect.bottom - mRect.top;
        canvas.drawLine(centerX, startY, centerX, stopY, mDashPaint);
    }
}
