package com.midarel.lingsi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base of the app's line and bar charts: behind the data it draws the chart area with evenly spaced
 * horizontal grid lines and the x axis along the bottom, the part the bar and line charts share.
 */
public abstract class MyBarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private static final int GRID_LINE_COUNT = 4;

    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;

    public MyBarLineChartBase(Context context) {
        super(context);
    }

    public MyBarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.rgb(0xEA, 0xEB, 0xEE));
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.rgb(0xB4, 0xB8, 0xBF));
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null) {
            drawGridBackground(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Grid lines split the content height into equal bands; the bottom edge is the x axis.
     */
    protected void drawGridBackground(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        float step = content.height() / GRID_LINE_COUNT;
        for (int i = 0; i < GRID_LINE_COUNT; i++) {
            float y = content.top + step * i;
            canvas.drawLine(content.left, y, content.right, y, mGridPaint);
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
    }
}
