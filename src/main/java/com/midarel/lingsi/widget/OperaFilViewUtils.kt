/*
 * Gives a view a press-and-hold behaviour with vibration. The touch listener starts a press when a
 * finger goes down or moves inside the view's bounds. It ends the press 300 ms after the finger
 * lifts or leaves the bounds, and reports each change to mPressChangeListener. The main-thread
 * handler holds the pending release, so touching again within that delay keeps the press going.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View

class OperaFilViewUtils(private val context: Context, private val view: View) {

	private val mVibrator: Vibrator? by lazy {
		context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
	}
	private val mVibrationEffect: VibrationEffect? by lazy {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// One hour in milliseconds (3,600,000) at amplitude 30, so the vibration lasts until
			// cancelVibrate stops it.
			val timings = 60 * 60 * 1000L
			VibrationEffect.createOneShot(timings, 30)
		} else {
			null
		}
	}
	private val mHandler = Handler(Looper.getMainLooper())

	init {
		view.setOnTouchListener { v, event ->
			val x = event.x.toInt()
			val y = event.y.toInt()
			when (event.action) {
				MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
					if (x >= 0 && x <= v.width && y >= 0 && y <= v.height) {
						// Drops a pending delayed release, so a finger that slides back inside
						// within 300 ms keeps the press without a new vibration.
						mHandler.removeCallbacksAndMessages(null)
						if (!isPress) {
							isPress = true
							vibrate()
							mPressChangeListener?.invoke(isPress)
						}
					} else {
						cancelPress()
					}
					// Every branch returns true, so the view consumes the whole gesture.
					true
				}
				MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
					cancelPress()
					true
				}
				else -> true
			}
		}
	}

	private fun vibrate() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mVibrationEffect?.let { mVibrator?.vibrate(it) }
		} else {
			mVibrator?.vibrate(60 * 60 * 1000L)
		}
	}

	private fun cancelVibrate() {
		mVibrator?.cancel()

	}

	private fun cancelPress() {
		if (isPress) {
			// The release runs only if it is still queued after 300 ms; it stops the vibration and
			// then notifies the listener with false.
			mHandler.postDelayed({
				cancelVibrate()
				mHandler.removeCallbacksAndMessages(null)
				isPress = false
				mPressChangeListener?.invoke(isPress)
			}, 300)
		}

	}

	private var isPress = false
	var mPressChangeListener: ((isPress: Boolean) -> Unit)? = null


}
