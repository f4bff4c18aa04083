/*
 * Nested scroll view whose height is capped by the maxHeight attribute of the MaxScrollView
 * styleable.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.midarel.common.R;

// Custom View which allows a max setting of the height.
class MaxScrollView extends NestedScrollView
{
    private int mMaxHeight;

    /**
     * This constructor reads no attributes, so no cap applies.
     */
    public MaxScrollView(Context context)
    {
        super(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView);
        // Falls back to the current value, 0, when the attribute is absent; match_parent and
        // wrap_content come back negative and so also mean no cap.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxScrollView_maxHeight, mMaxHeight);
        // Hands the TypedArray back to the framework; it must not be read after this.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
