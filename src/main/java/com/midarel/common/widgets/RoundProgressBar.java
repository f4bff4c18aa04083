/*
 * Draws a square ring centred in the padded area, then sweeps the progress arcs over it in a fixed
 * order so the main progress always covers the second. Every setter stores its value and calls
 * invalidate, and onDraw reads the fields back, so values and colours can be set in any order.
 * Progress values pass through clamp against the current max, which is why setMax also re-clamps
 * both stored values.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress view for the statistics headers: a full ring in circleColor, the second
 * progress drawn over it in roundSecondProgressColor and the progress on top in
 * circleProgressColor, all starting at twelve o'clock and running clockwise. Progress values are
 * floats out of max (100 unless set), so 75f of 100 fills three quarters; values are kept within
 * 0..max.
 */
public class RoundProgressBar extends View {

    /**
     * One paint serves all three arcs; only its colour changes between draws.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRoundWidth;

    private int circleColor = Color.parseColor("#EAEBEE");
    private int circleProgressColor = Color.parseColor("#2B6DE5");
    private int roundSecondProgressColor = Color.parseColor("#FF6E7F");
    private int max = 100;
    private float progress;
    private float secondProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ring thickness is a fixed 6dp, e.g. 18px at density 3, and the stroke settings are not
        // changed after construction.
        mRoundWidth = 6 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller padded side, so a 200x120 content area gives a 120px ring.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // With no room beyond the stroke the oval would be empty or inverted, so nothing is drawn.
        if (size <= mRoundWidth) {
            return;
        }
        // Centres the square along the longer side; in the 200x120 case left moves in by 40.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float half = mRoundWidth / 2f;
        // The stroke is centred on the oval's edge, so insetting by half the stroke keeps the
        // whole ring inside the square.
        mOval.set(left + half, top + half, left + size - half, top + size - half);

        mPaint.setColor(circleColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Keeps the sweep division below from running with a zero or negative max.
        if (max > 0) {
            if (secondProgress > 0) {
                mPaint.setColor(roundSecondProgressColor);
                // Sweep is the share of 360 degrees, e.g. 30 of 100 gives 108 degrees starting
                // from -90, the top.
                canvas.drawArc(mOval, -90, 360f * secondProgress / max, false, mPaint);
            }
            if (progress > 0) {
                mPaint.setColor(circleProgressColor);
                canvas.drawArc(mOval, -90, 360f * progress / max, false, mPaint);
            }
        }
    }

    /**
     * With max 100, -5 becomes 0 and 120 becomes 100.
     */
    private float clamp(float value) {
        if (value < 0) {
            return 0;
        }
        return Math.min(value, max);
    }

    public int getMax() {
        return max;
    }

    /**
     * A max of 0 or less draws only the background ring.
     */
    public void setMax(int max) {
        this.max = max;
        // Re-clamping trims stored values to a smaller max; raising max later does not restore the
        // trimmed amount.
        this.progress = clamp(progress);
        this.secondProgress = clamp(secondProgress);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public float getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(float secondProgress) {
        this.secondProgress = clamp(secondProgress);
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    public int getRoundSecondProgressColor() {
        return roundSecondProgressColor;
    }

    public void setRoundSecondProgressColor(int roundSecondProgressColor) {
        this.roundSecondProgressColor = roundSecondProgressColor;
        invalidate();
    }
}
