/*
 * Image view whose height is always 9/16 of the width it is offered, whatever its content.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class FixedAspectRationImageView extends AppCompatImageView {

    public FixedAspectRationImageView(Context context) {
        super(context);
    }

    public FixedAspectRationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width straight from the spec, ignoring its mode and the height spec; integer
        // division truncates, so 1080 gives 607.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = width * 9 / 16;
        setMeasuredDimension(width, height);
    }


}
