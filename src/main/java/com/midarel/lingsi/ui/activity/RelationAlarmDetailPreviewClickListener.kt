/*
 * Asks the activity's presenter to preview one image url when the view this listener is set on is
 * tapped.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class RelationAlarmDetailPreviewClickListener(
    private val url: String,
    private val activity: RelationAlarmDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mPresenter.previewImage(url)
    }

}
