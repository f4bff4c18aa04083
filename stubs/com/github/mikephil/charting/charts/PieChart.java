/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart), which no registry
 * here serves: a pie or ring of slices, one per entry of its PieDataSet, each taking its share of
 * 360 degrees from rotationAngle on (0 is three o'clock). A hole of holeRadius percent, ringed by
 * a translucent circle of transparentCircleRadius percent, makes it a ring. A tap on a slice
 * highlights it (the slice moves out by the data set's selectionShift) and tells the listener; a
 * tap on the same slice again, or off the pie, clears it. While rotation is enabled a drag turns
 * the pie, and it keeps turning after the finger lifts, slowed by dragDecelerationFrictionCoef.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {

    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private Typeface mCenterTextTypeface;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;

    private int mTouchSlop;
    private float mTouchStartX;
    private float mTouchStartY;
    private float mStartAngle;
    private float mStartRotation;
    private boolean mRotating;
    private VelocityTracker mVelocityTracker;
    private float mAngularVelocity;
    private long mDecelerationLastTime;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        calcAngles();
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        float shift = 0f;
        if (mData != null) {
            shift = mData.getDataSet().getSelectionShift();
        }
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
    }

    private void calcAngles() {
        if (mData == null) {
            mDrawAngles = new float[0];
            mAbsoluteAngles = new float[0];
            return;
        }
        PieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            // The library scales each share by a settable maxAngle, 360 by default, so a chart can
            // be a half pie. Here the slices always fill 360 degrees.
            mDrawAngles[i] = sum == 0f ? 0f : value / sum * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    // ------------------------------------------------------------------ geometry used by the renderer

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public MPPointF getCenterCircleBox() {
        return new MPPointF(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public boolean needsHighlight(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ settings

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** 0 stops the pie as soon as the finger lifts, values near 1 let it run on long. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public Typeface getCenterTextTypeface() {
        return mCenterTextTypeface;
    }

    /**
     * The library also takes the centre text itself through setCenterText. This stub keeps no
     * centre text, only this flag and the typeface.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the translucent circle round the hole, in percent of the pie's radius. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
        invalidate();
    }

    public int getEntryLabelColor() {
        return mEntryLabelColor;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAngularVelocity = 0f;
                mTouchStartX = x;
                mTouchStartY = y;
                mRotating = false;
                mStartAngle = angleForPoint(x, y);
                mStartRotation = mRotationAngle;
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(event);
                }
                if (mRotationEnabled && (mRotating || Math.hypot(x - mTouchStartX, y - mTouchStartY) > mTouchSlop)) {
                    mRotating = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setRotationAngle(mStartRotation + angleForPoint(x, y) - mStartAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mRotating) {
                    startDeceleration(x, y);
                } else if (mHighLightPerTapEnabled) {
                    performClick();
                    Highlight h = getHighlightByTouchPoint(x, y);
                    if (h != null && mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h, true);
                }
                mRotating = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mRotating = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDeceleration(float x, float y) {
        if (mVelocityTracker == null || mDragDecelerationFrictionCoef <= 0f) {
            return;
        }
        mVelocityTracker.computeCurrentVelocity(1000);
        // Tangential speed of the finger turned into degrees per second around the centre.
        MPPointF c = getCenterCircleBox();
        float dx = x - c.x;
        float dy = y - c.y;
        float r = (float) Math.hypot(dx, dy);
        if (r == 0f) {
            return;
        }
        // The library works out the release speed from the angles of recent touch samples. This
        // stub takes the finger's linear velocity from VelocityTracker at release and divides its
        // tangential part by the distance from the centre.
        float tangential = (dx * mVelocityTracker.getYVelocity() - dy * mVelocityTracker.getXVelocity()) / r;
        mAngularVelocity = (float) Math.toDegrees(tangential / r);
        mDecelerationLastTime = android.os.SystemClock.uptimeMillis();
        postOnAnimation(mDecelerationStep);
    }

    private final Runnable mDecelerationStep = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            float seconds = (now - mDecelerationLastTime) / 1000f;
            mDecelerationLastTime = now;
            mAngularVelocity *= mDragDecelerationFrictionCoef;
            setRotationAngle(mRotationAngle + mAngularVelocity * seconds);
            // The library keeps decelerating until the speed falls below 0.001 degrees per second.
            // Here the spin stops once it is below 1 degree per second, so slow spins end sooner.
            if (Math.abs(mAngularVelocity) >= 1f) {
                postOnAnimation(this);
            } else {
                mAngularVelocity = 0f;
            }
        }
    };

    /** Angle of the point around the pie's centre, degrees clockwise from three o'clock. */
    private float angleForPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) ((angle + 360.0) % 360.0);
    }

    /** The slice under the point, or null off the pie. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        float distance = (float) Math.hypot(x - c.x, y - c.y);
        if (distance > getRadius() || mAbsoluteAngles.length == 0) {
            return null;
        }
        // The library divides this angle by the animator's phaseY, so a tap during animateY finds
        // the slice as it is drawn. This stub uses the full-size angles whatever the phase.
        float angle = ((angleForPoint(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }
}
