/*
 * Line chart that reuses MyBarLineChartBase and draws with the charting library's
 * LineChartRenderer, exposing its data as LineData through LineDataProvider.
 */
package com.midarel.lingsi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChartMy extends MyBarLineChartBase<LineData> implements LineDataProvider {

    public LineChartMy(Context context) {
        super(context);
    }

    public LineChartMy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartMy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init, so this chart draws with the line renderer whatever the base init
        // installs.
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the renderer's cached drawing bitmap before detaching so it does not outlive the
        // view.
        if (mRenderer != null && mRenderer instanceof LineChartRenderer) {
            ((LineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }
}
