package com.midarel.lingsi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * VideoView that fills the space its parent gives it instead of shrinking to the video's aspect
 * ratio, so the preview screen is covered edge to edge.
 */
class MyVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
