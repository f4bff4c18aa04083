/*
 * Grid layout manager that caps the RecyclerView's measured height at 500dp while letting it
 * shrink to fit its children.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midarel.common.utils.AppUtils;

public class MaxHeightGridLayoutManager extends GridLayoutManager {
    /**
     * Kept only to convert the 500dp cap to pixels.
     */
    private Context mContext;

    public MaxHeightGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    public MaxHeightGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.mContext = context;
    }

    public MaxHeightGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.mContext = context;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        int height = AppUtils.dp2px(mContext, 500.0F);
        // The incoming hSpec is replaced rather than combined: the height is the children's bounds
        // up to the cap, whatever height the parent offered.
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        super.setMeasuredDimension(childrenBounds, wSpec, h);
    }
}
