/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.Chart), which no registry here
 * serves: the base of every chart view. It holds the data, the animator, the view port and the
 * renderer, draws the data through the renderer (plus the legend while it is enabled), keeps the
 * highlighted values and tells the selection listener about them.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Legend mLegend;
    protected Description mDescription;
    protected boolean mHighLightPerTapEnabled = true;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;

    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = new Description();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendPaint.setTextSize(Utils.convertDpToPixel(10f));
        mLegendPaint.setColor(Color.BLACK);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.calcMinMax();
        }
        onDataChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Hook for subclasses that derive values (angles, ranges) from new data. */
    protected void onDataChanged() {
        calculateOffsets();
    }

    /** Extra space in dp around the content, on top of what the chart needs itself. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        calculateOffsets();
        invalidate();
    }

    protected void calculateOffsets() {
        float legendHeight = isLegendShown() ? mLegendPaint.getTextSize() * 2f : 0f;
        mViewPortHandler.restrainViewPort(getPaddingLeft() + mExtraLeftOffset, getPaddingTop() + mExtraTopOffset,
                getPaddingRight() + mExtraRightOffset, getPaddingBottom() + mExtraBottomOffset + legendHeight);
    }

    private boolean isLegendShown() {
        return mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    /** Highlights the given values without telling the listener; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Highlights one value (null clears) and, if asked, tells the selection listener. */
    protected void highlightValue(Highlight high, boolean callListener) {
        // Public in the library but protected here, so only subclasses such as PieChart's tap
        // handling can highlight one value and notify the listener.
        Entry entry = null;
        if (high != null && mData != null) {
            entry = mData.getEntryForHighlight(high);
        }
        if (entry == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // In the library, Chart.onDraw draws only the no-data text, and each chart type draws its
        // own data, legend and description. Here the base class draws every chart through
        // mRenderer, and mDescription is never drawn.
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (mIndicesToHighlight != null) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
            mRenderer.drawValues(canvas);
        }
        if (isLegendShown()) {
            drawLegend(canvas);
        }
    }

    /** A colour square and the label of each data set, in a row under the content. */
    protected void drawLegend(Canvas canvas) {
        float size = mLegendPaint.getTextSize();
        float x = mViewPortHandler.offsetLeft();
        float y = getHeight() - getPaddingBottom() - size * 0.5f;
        for (Object item : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) item;
            mLegendPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, mLegendPaint);
            x += size * 1.5f;
            String label = set.getLabel();
            if (!TextUtils.isEmpty(label)) {
                mLegendPaint.setColor(Color.BLACK);
                canvas.drawText(label, x, y, mLegendPaint);
                x += mLegendPaint.measureText(label) + size;
            }
        }
    }
}
