/*
 * Screen for choosing how car snapshots are taken, offering two work types, WAY and BAYONET, as
 * tappable labels. On creation it hands itself to the presenter as its view, wires the toolbar
 * back button and title, and sends each label tap to the presenter as the chosen type. The chosen
 * type is marked through updateCarWorkType, which shows the right arrow on the matching label.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraCarSnapshotWorkTypeSettingBinding
import com.midarel.lingsi.model.CarSnapshotWorkType
import com.midarel.lingsi.ui.imainviews.ICameraCarSnapshotWorkTypeSettingView
import com.midarel.lingsi.ui.presenter.CameraCarSnapshotWorkTypeSettingPresenter

class CameraCarSnapshotWorkTypeSettingActivity : BaseActivity<ICameraCarSnapshotWorkTypeSettingView,
        CameraCarSnapshotWorkTypeSettingPresenter, ActivityCameraCarSnapshotWorkTypeSettingBinding>(),
    ICameraCarSnapshotWorkTypeSettingView {
    override fun initViewBinding(): ActivityCameraCarSnapshotWorkTypeSettingBinding {
        return ActivityCameraCarSnapshotWorkTypeSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraCarSnapshotWorkTypeSettingPresenter {
        return CameraCarSnapshotWorkTypeSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Passes this activity, which implements the view interface, so the presenter can push the
        // current type back through updateCarWorkType.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back)!!
            .setOnClickListener { v: View? -> mActivity.finish() }
        (findViewById<View>(R.id.toolbar_title) as TextView)!!
            .setText(R.string.snapshot_way_type_setting.toStringValue())
        // A tap does not mark the label itself; its arrow only appears once updateCarWorkType is
        // called with that type.
        mBind.wayLabel.setOnClickListener { view ->
            mPresenter.setCarWorkType(CarSnapshotWorkType.WAY)
        }
        mBind.bayonetLabel.setOnClickListener { view ->
            mPresenter.setCarWorkType(CarSnapshotWorkType.BAYONET)
        }
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
    }

    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
    }

    private fun resetLabel() {
        mBind.wayLabel.setRightArrowVisibility(false)
        mBind.bayonetLabel.setRightArrowVisibility(false)
    }

    override fun updateCarWorkType(workType: CarSnapshotWorkType) {
        // Both arrows are hidden first, so afterwards at most one label carries an arrow, even
        // when switching from WAY to BAYONET.
        resetLabel()
        // Any value other than WAY or BAYONET leaves both arrows hidden.
        when (workType) {
            CarSnapshotWorkType.WAY -> mBind.wayLabel.setRightArrowVisibility(true)
            CarSnapshotWorkType.BAYONET -> mBind.bayonetLabel.setRightArrowVisibility(true)
            else -> {}
        }
    }
}
