/*
 * Click listener that calls goAllPhoto on the given CameraDetailActivity's presenter.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class GoAllPhotoClickListener(private val activity: CameraDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mPresenter.goAllPhoto()
    }

}
