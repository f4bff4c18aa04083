package com.midarel.common.widgets.slideverify

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.midarel.common.databinding.SliderverificationContainerBinding

/**
 * Slide check: the user drags the slider to move the puzzle piece onto its gap in the picture.
 * On release a fit reports onAccess with the time the drag took (ms); a miss counts as a failure,
 * reported with onFailed(count) and a new puzzle, until the maxFailCount-th miss, which reports
 * onMaxFailed instead.
 */
class SlideVerifity @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBind = SliderverificationContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: SlidePopUtils.VerifityResultListener? = null
    /**
     * Misses are counted for this view's life; a fit does not reset the count.
     */
    private var mFailCount = 0
    private var mStartTime = 0L
    var maxFailCount = 3

    init {
        mBind.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress 0..max onto 0..1. TextSeekbar sets max to 100, so each step moves
                // the piece 1/100 of its travel.
                mBind.vertifyView.move(progress / seekBar.max.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Timing starts when the finger takes the handle, so onAccess gets the drag time,
                // not the time the puzzle was shown.
                mStartTime = SystemClock.elapsedRealtime()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                checkResult()
            }
        })
    }

    fun setVerifityListener(listener: SlidePopUtils.VerifityResultListener?) {
        mListener = listener
    }

    private fun checkResult() {
        if (mBind.vertifyView.matched()) {
            mListener?.onAccess(SystemClock.elapsedRealtime() - mStartTime)
            return
        }
        mFailCount++
        if (mFailCount >= maxFailCount) {
            mListener?.onMaxFailed()
        } else {
            mListener?.onFailed(mFailCount)
            // A change to 0 also fires onProgressChanged, moving the piece back; reset then cuts a
            // new gap.
            mBind.seekbar.progress = 0
            mBind.vertifyView.reset()
        }
    }
}
