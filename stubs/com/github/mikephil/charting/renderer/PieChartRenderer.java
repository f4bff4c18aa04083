/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.renderer.PieChartRenderer): draws the
 * slices of a PieChart (their sweep grows with the animation's phaseY, with the data set's slice
 * space between them), the highlighted slice moved out by the selection shift, the hole and its
 * translucent ring, and the value and entry labels the chart and data set ask for.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {

    protected final PieChart mChart;
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float[] angles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseY();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length && i < set.getEntryCount(); i++) {
            float sweep = angles[i] * phase;
            if (!mChart.needsHighlight(i)) {
                drawSlice(c, set, i, angle, sweep, 0f);
            }
            angle += sweep;
        }
        // The hole is drawn here and again after the highlights. MPAndroidChart draws it in
        // drawExtras, together with a centre text that this stub never draws.
        drawHole(c);
    }

    private void drawSlice(Canvas c, PieDataSet set, int index, float start, float sweep, float shift) {
        if (sweep <= 0f) {
            return;
        }
        float radius = mChart.getRadius();
        MPPointF center = mChart.getCenterCircleBox();
        float gap = set.getSliceSpace();
        // The slice space is a distance on the rim; turned into degrees and split over both edges.
        float gapAngle = radius > 0f && gap > 0f && sweep < 360f ? (float) Math.toDegrees(gap / radius) : 0f;
        float drawSweep = sweep - gapAngle;
        if (drawSweep <= 0f) {
            return;
        }
        float middle = (float) Math.toRadians(start + sweep / 2f);
        float cx = center.x + (float) Math.cos(middle) * shift;
        float cy = center.y + (float) Math.sin(middle) * shift;
        mOval.set(cx - radius - shift / 2f, cy - radius - shift / 2f, cx + radius + shift / 2f, cy + radius + shift / 2f);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getColor(index));
        mPath.reset();
        if (drawSweep >= 360f) {
            mPath.addCircle(cx, cy, mOval.width() / 2f, Path.Direction.CW);
        } else {
            mPath.moveTo(cx, cy);
            mPath.arcTo(mOval, start + gapAngle / 2f, drawSweep);
            mPath.close();
        }
        c.drawPath(mPath, mRenderPaint);
    }

    private void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) {
            return;
        }
        float radius = mChart.getRadius();
        MPPointF center = mChart.getCenterCircleBox();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        float ringRadius = radius * mChart.getTransparentCircleRadius() / 100f;
        if (ringRadius > holeRadius && mChart.getTransparentCircleAlpha() > 0) {
            int color = mChart.getTransparentCircleColor();
            mTransparentCirclePaint.setColor(Color.argb(mChart.getTransparentCircleAlpha(),
                    Color.red(color), Color.green(color), Color.blue(color)));
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addCircle(center.x, center.y, ringRadius, Path.Direction.CW);
            mPath.addCircle(center.x, center.y, holeRadius, Path.Direction.CW);
            c.drawPath(mPath, mTransparentCirclePaint);
            mPath.setFillType(Path.FillType.WINDING);
        }
        mHolePaint.setColor(mChart.getHoleColor());
        c.drawCircle(center.x, center.y, holeRadius, mHolePaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float[] angles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseY();
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= angles.length) {
                continue;
            }
            float start = mChart.getRotationAngle();
            for (int i = 0; i < index; i++) {
                start += angles[i] * phase;
            }
            drawSlice(c, set, index, start, angles[index] * phase, set.getSelectionShift());
        }
        // The moved-out slice must not cover the hole.
        drawHole(c);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) {
            return;
        }
        float[] angles = mChart.getDrawAngles();
        float phase = mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = (radius + holeRadius) / 2f;
        MPPointF center = mChart.getCenterCircleBox();
        float sum = data.getYValueSum();
        float angle = mChart.getRotationAngle();
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        float lineHeight = mValuePaint.getTextSize() * 1.2f;
        for (int i = 0; i < angles.length && i < set.getEntryCount(); i++) {
            float sweep = angles[i] * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = center.x + (float) Math.cos(middle) * labelRadius;
            float y = center.y + (float) Math.sin(middle) * labelRadius;
            PieEntry entry = set.getEntryForIndex(i);
            if (drawValues) {
                // Percent text comes from String.format in the default locale, not from the data
                // set's value formatter. A slice of 25 in a sum of 200 prints 12.5 %.
                String text = mChart.isUsePercentValuesEnabled() && sum != 0f
                        ? String.format("%.1f %%", entry.getValue() / sum * 100f)
                        : String.valueOf(entry.getValue());
                c.drawText(text, x, y, mValuePaint);
                y += lineHeight;
            }
            if (drawLabels && !TextUtils.isEmpty(entry.getLabel())) {
                c.drawText(entry.getLabel(), x, y, mEntryLabelsPaint);
            }
            angle += sweep;
        }
    }
}
