package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose fling speed can be scaled (setFlingScale), e.g. 0.75 for a long list that
 * should not fly past the part the user is looking for. The default scale 1 flings as usual.
 */
class CustomRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mFlingScale = 1f

    fun setFlingScale(scale: Float) {
        mFlingScale = scale
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // For example, a fling of 8000 px/s at scale 0.75 becomes 6000. A speed scaled below the
        // minimum fling velocity gives no fling at all.
        return super.fling((velocityX * mFlingScale).toInt(), (velocityY * mFlingScale).toInt())
    }
}
