/*
 * Draws each day cell of the calendar library's month grid. A per-cell preview hook computes a
 * radius from the cell size and switches the scheme paint to outline. A selected cell that carries
 * a scheme gets a small rounded-rectangle background. The day number is drawn in a paint chosen by
 * cell state. Bold is set or cleared on every text draw, so today's bold style never carries over
 * to other cells.
 */
package com.midarel.videoplayerui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.midarel.common.utils.DensityUtil;

public class SimpleMonthView extends MonthView {

    private int mRadius;
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Corner radius in pixels for the selected-cell rectangle, converted from 2dp in the
     * constructor.
     */
    private float mRadio;

    public SimpleMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        //注意该处硬件加速 开启后 无效
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);
        mRadio = DensityUtil.INSTANCE.dp2px(2.0F);
    }

    /**
     * 执行多次，每个条目区域都会回调，所以性能至关重要
     * onDrawSelected之前调用
     */
    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply, so a 100 by 80 cell gives 80 / 5 = 16,
        // then 16 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // A selected day without a scheme gets no background from this method.
        if (hasScheme) {
            canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, mRadio, mRadio, mSelectedPaint);
        }
        return false;
    }

    /**
     * 绘制标记的事件日，
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
    }

    /**
     * 需要注意的是这里的x,y是一个控件的其实坐标，左上角为(0,0)点
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme hasScheme 是否是标记的日期
     * @param isSelected
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is measured from the cell top, so adding y gives the canvas baseline, and
        // cx is the cell's horizontal centre.
        float cy = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String text;
        // Both branches build the same text and differ only in boldness. All five paints are
        // shared across cells, so each must be reset here.
        if (calendar.isCurrentDay()) {
            text = String.valueOf(calendar.getDay());
            mSelectTextPaint.setFakeBoldText(true);
            mCurDayTextPaint.setFakeBoldText(true);
            mSchemeTextPaint.setFakeBoldText(true);
            mCurMonthTextPaint.setFakeBoldText(true);
            mOtherMonthTextPaint.setFakeBoldText(true);
        } else {
            text = String.valueOf(calendar.getDay());
            mSelectTextPaint.setFakeBoldText(false);
            mCurDayTextPaint.setFakeBoldText(false);
            mSchemeTextPaint.setFakeBoldText(false);
            mCurMonthTextPaint.setFakeBoldText(false);
            mOtherMonthTextPaint.setFakeBoldText(false);
        }
        // Precedence is selected, then scheme, then today, then the fallback paint.
        if (isSelected) {
            canvas.drawText(text, cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, cx, cy, mSchemeTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(text, cx, cy, mCurDayTextPaint);
        } else {
            canvas.drawText(text, cx, cy, mOtherMonthTextPaint);
        }
    }

    /**
     * This hook does no work, so drawing depends only on the per-cell hooks above.
     */
    @Override
    protected void onLoopStart(int x, int y) {

    }
}
