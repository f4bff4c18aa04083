/*
 * List view whose height can be capped at run time through setMaxHeight.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxHeightListView extends ListView {
    /**
     * Cap in pixels; 0, the default, or any negative value leaves the parent's height spec
     * untouched.
     */
    private int mMaxHeight;

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // Remeasures so that a new cap takes effect at once.
        requestLayout();
    }

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
