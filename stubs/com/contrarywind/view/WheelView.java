/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry
 * here serves: a vertical wheel of text items. The item in the middle, between two divider
 * lines, is the current one and is drawn in the centre colour with the wheel's label after it;
 * the rest are drawn in the outer colour. Dragging turns the wheel, a fling keeps it turning, a
 * tap on an outer item turns it there, and it always comes to rest on an item, telling the
 * listener when that item differs from the last one.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** Rows shown at once; odd, so one sits in the middle. */
    private static final int VISIBLE_ITEMS = 7;

    private final List<String> mItems = new ArrayList<>();
    private String mLabel;
    private int mCurrentItem;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mDividerColor = 0xFFD5D5D5;
    private float mLineSpacingMultiplier = 1.6f;
    private OnItemSelectedListener mListener;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll position in pixels: item i is in the middle at i * itemHeight. */
    private float mOffset;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setTextSize(18f);
        applyColors();
    }

    // ------------------------------------------------------------------ content

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mScroller.forceFinished(true);
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, mItems.size() - 1));
        mOffset = mCurrentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    /** Puts the item in the middle without telling the listener. */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mCurrentItem = mItems.isEmpty() ? 0 : Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = mCurrentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    // ------------------------------------------------------------------ look

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        // This stub converts the size as sp, so the system font scale enlarges it; the library's
        // wheel multiplies the size by the display density and ignores a size of zero or less.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        mOffset = mCurrentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        applyColors();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        applyColors();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        applyColors();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = Math.max(1f, multiplier);
        mOffset = mCurrentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    private void applyColors() {
        mOuterPaint.setColor(mTextColorOut);
        mCenterPaint.setColor(mTextColorCenter);
        mDividerPaint.setColor(mDividerColor);
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    // ------------------------------------------------------------------ measure and draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (String item : mItems) {
            widest = Math.max(widest, mCenterPaint.measureText(item));
        }
        if (!TextUtils.isEmpty(mLabel)) {
            widest += mCenterPaint.measureText(mLabel) * 2f;
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0f, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mDividerPaint);
        canvas.drawLine(0f, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mDividerPaint);
        if (mItems.isEmpty() || itemHeight <= 0f) {
            return;
        }
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = Math.max(0, (int) Math.floor((mOffset - centerY) / itemHeight) - 1);
        int last = Math.min(mItems.size() - 1, (int) Math.ceil((mOffset + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - mOffset;
            boolean centre = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = centre ? mCenterPaint : mOuterPaint;
            String text = mItems.get(i);
            canvas.drawText(text, centerX, y + baselineShift, paint);
            if (centre && !TextUtils.isEmpty(mLabel)) {
                float x = centerX + paint.measureText(text) / 2f + paint.measureText(mLabel) / 2f + 4f;
                canvas.drawText(mLabel, x, y + baselineShift, paint);
            }
        }
    }

    // ------------------------------------------------------------------ touch and scroll

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDownY = mLastY;
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                mOffset = Math.max(-itemHeight / 2f, Math.min(mOffset - dy, (mItems.size() - 1) * itemHeight + itemHeight / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0,
                                0, (int) ((mItems.size() - 1) * itemHeight));
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // A tap turns the wheel to the row that was tapped.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollToItem(mCurrentItem + rows);
                    performClick();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    /** Turns the wheel to the nearest item and selects it. */
    private void settle() {
        float itemHeight = itemHeight();
        int index = itemHeight <= 0f ? 0 : Math.round(mOffset / itemHeight);
        scrollToItem(index);
    }

    private void scrollToItem(int index) {
        if (mItems.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(index, mItems.size() - 1));
        int targetOffset = (int) (target * itemHeight());
        mScroller.forceFinished(true);
        if ((int) mOffset != targetOffset) {
            mScroller.startScroll(0, (int) mOffset, 0, targetOffset - (int) mOffset, 200);
            postInvalidateOnAnimation();
        }
        if (target != mCurrentItem) {
            mCurrentItem = target;
            if (mListener != null) {
                mListener.onItemSelected(target);
            }
        }
    }
}
