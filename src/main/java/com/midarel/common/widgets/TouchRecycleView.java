/*
 * RecyclerView whose touch handling can be switched off: after setIntercept(true), every touch
 * event is refused until it is set back to false.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchRecycleView extends RecyclerView {

    private boolean isIntercept;
    private boolean isMove = false;

    public TouchRecycleView(Context context) {
        super(context);
    }

    public TouchRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false skips RecyclerView and its children entirely and reports the event as
        // unhandled to the parent.
        if(isIntercept){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIntercept(boolean isIntercept){
        this.isIntercept = isIntercept;
    }

}
