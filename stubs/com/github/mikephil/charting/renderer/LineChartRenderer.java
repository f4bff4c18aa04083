/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.renderer.LineChartRenderer): draws
 * each data set of the chart's LineData as a line through its entries, x and y scaled into the
 * content rectangle (y grows with the animation's phaseY). The lines are drawn into a bitmap the
 * size of the chart, kept between frames until releaseBitmap() frees it.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected final LineDataProvider mChart;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    private final Path mLinePath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            releaseBitmap();
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        for (DataSet<Entry> set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mLinePath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(data, e.getX());
                float y = pixelY(data, e.getY());
                if (i == 0) {
                    mLinePath.moveTo(x, y);
                } else {
                    mLinePath.lineTo(x, y);
                }
            }
            // The whole line takes the set's first colour. No circles, fill, cubic or stepped
            // modes are drawn, as MPAndroidChart's renderer can draw them.
            mRenderPaint.setColor(set.getColor(0));
            mBitmapCanvas.drawPath(mLinePath, mRenderPaint);
        }
        c.drawBitmap(mDrawBitmap, 0f, 0f, null);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            DataSet<Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            float x = pixelX(data, h.getX());
            c.drawLine(x, content.top, x, content.bottom, mHighlightPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        float lift = Utils.convertDpToPixel(4f);
        for (DataSet<Entry> set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // The value text is plain String.valueOf, not the data set's value formatter as in
                // MPAndroidChart.
                c.drawText(String.valueOf(e.getY()), pixelX(data, e.getX()), pixelY(data, e.getY()) - lift, mValuePaint);
            }
        }
    }

    /** Frees the drawing bitmap; the next drawData makes a new one. */
    public void releaseBitmap() {
        if (mBitmapCanvas != null) {
            mBitmapCanvas.setBitmap(null);
            mBitmapCanvas = null;
        }
        if (mDrawBitmap != null) {
            mDrawBitmap.recycle();
            mDrawBitmap = null;
        }
    }

    /**
     * The data range is scaled straight into the content rectangle, not through MPAndroidChart's
     * Transformer with its axis range and zoom. With x from 0 to 4, x = 1 lands a quarter of the
     * content width in from the left.
     */
    private float pixelX(LineData data, float x) {
        RectF content = mViewPortHandler.getContentRect();
        float range = data.getXMax() - data.getXMin();
        float share = range <= 0f ? 0.5f : (x - data.getXMin()) / range;
        return content.left + share * content.width();
    }

    private float pixelY(LineData data, float y) {
        RectF content = mViewPortHandler.getContentRect();
        float min = Math.min(0f, data.getYMin());
        float range = data.getYMax() - min;
        float share = range <= 0f ? 0f : (y - min) / range;
        return content.bottom - share * content.height() * mAnimator.getPhaseY();
    }
}
