/*
 * Each click passes landscape to the activity's toggleOrientation, the only orientation this
 * listener ever requests.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

import com.midarel.videoplayerui.base.BasePlayActivity

internal class OrientationClickListener(private val host: LiveLayoutFactory) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.activity.toggleOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
    }
}
