/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator
 * .indicators.LinePagerIndicator): a rounded bar along the bottom that sits under the current
 * title and slides to the next one as the pager scrolls. MODE_MATCH_EDGE spans the title,
 * MODE_WRAP_CONTENT its text, MODE_EXACTLY is lineWidth wide and centred; yOffset lifts it off
 * the bottom. Sizes are pixels, taken as any number (the callers pass both Int and Float). With
 * several colours the bar blends from one tab's colour to the next.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty() || mLineHeight <= 0) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mPositionDataList.size() - 1));
        int next = Math.min(current + 1, mPositionDataList.size() - 1);
        PositionData from = mPositionDataList.get(current);
        PositionData to = mPositionDataList.get(next);
        float fromLeft = left(from);
        float fromRight = right(from);
        // The bar's edges move linearly with the offset here, whereas the library first passes the
        // offset through its start and end interpolators (linear by default), so the results match
        // only while those are left at their defaults.
        float left = fromLeft + (left(to) - fromLeft) * mPositionOffset;
        float right = fromRight + (right(to) - fromRight) * mPositionOffset;
        mLineRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
        if (mColors.isEmpty()) {
            mPaint.setColor(Color.BLACK);
        } else {
            int fromColor = mColors.get(current % mColors.size());
            int toColor = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, fromColor, toColor));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            case MODE_EXACTLY:
                return data.horizontalCenter() - mLineWidth / 2;
            default:
                return data.mLeft;
        }
    }

    private float right(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + mLineWidth / 2;
            default:
                return data.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's onPageSelected leaves the bar alone and moves it only through
        // onPageScrolled, whereas this stub also jumps the bar when no scroll is under way.
        if (mPositionOffset == 0f) {
            // No scroll is under way to carry the bar there.
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    /**
     * These getters return a boxed Number and the setters accept any Number, whereas the library's
     * take and return float.
     */
    public Number getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(Number lineHeight) {
        mLineHeight = lineHeight.floatValue();
        invalidate();
    }

    public Number getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(Number lineWidth) {
        mLineWidth = lineWidth.floatValue();
        invalidate();
    }

    public Number getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(Number roundRadius) {
        mRoundRadius = roundRadius.floatValue();
        invalidate();
    }

    public Number getYOffset() {
        return mYOffset;
    }

    public void setYOffset(Number yOffset) {
        mYOffset = yOffset.floatValue();
        invalidate();
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
        invalidate();
    }
}
