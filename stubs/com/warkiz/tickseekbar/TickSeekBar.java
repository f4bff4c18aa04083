/*
 * Stand-in for TickSeekBar (com.warkiz.tickseekbar.TickSeekBar), which no registry here serves: a
 * horizontal seek bar from 0 to 100. The track left of the thumb is drawn in the progress colour;
 * touching or dragging moves the thumb, and every change of progress, by the user or by
 * setProgress, is reported to the listener together with the start and end of a drag.
 */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range, colours and sizes are fixed here: the attributes given to the constructor are passed to
 * View but never read, so XML settings that the real TickSeekBar reads, such as its maximum, tick
 * count or colours, have no effect, and no tick marks are drawn.
 */
public class TickSeekBar extends View {

    private static final int MAX = 100;

    private int mProgress;
    private OnSeekChangeListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = dp(9);
        mTrackHeight = dp(3);
        mTrackPaint.setColor(0xFFD7D7D7);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(mTrackHeight);
        mProgressPaint.setColor(0xFF2B6DE5);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mTrackHeight);
        mThumbPaint.setColor(0xFF2B6DE5);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return mProgress;
    }

    /** Moves the thumb to the progress, kept between 0 and 100. */
    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private void updateProgress(int progress, boolean fromUser) {
        int clamped = Math.max(0, Math.min(progress, MAX));
        if (clamped == mProgress) {
            return;
        }
        mProgress = clamped;
        invalidate();
        if (mListener != null) {
            mListener.onSeeking(new SeekParams(this, clamped, fromUser));
        }
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        float thumbX = start + (end - start) * mProgress / MAX;
        canvas.drawLine(start, cy, end, cy, mTrackPaint);
        canvas.drawLine(start, cy, thumbX, cy, mProgressPaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float start = trackStart();
        float end = trackEnd();
        if (end <= start) {
            return;
        }
        updateProgress(Math.round((x - start) / (end - start) * MAX), true);
    }
}
