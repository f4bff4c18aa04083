/*
 * Creates a new warning-position popup for the presenter's activity on each call, with a click
 * listener that reaches the presenter through this provider.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.lingsi.widget.WarnPositionPopUtils

internal class WarnPositionPopUtilsProvider(val presenter: RelationAlarmDetailActivityPresenter) :
    () -> WarnPositionPopUtils {
    override fun invoke(): WarnPositionPopUtils {
        return WarnPositionPopUtils(presenter.mActivity).setOnClickListener(
                WarnPositionClickListener(this)
        )
    }
}
