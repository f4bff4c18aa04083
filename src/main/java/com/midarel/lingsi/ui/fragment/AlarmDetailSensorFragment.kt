/*
 * Shows the event name and a sensor-type logo for a sensor alarm. initData hands the fragment
 * arguments to the presenter, and updateView fills the title and icon from the AlarmDetailInfo it
 * receives. The logo comes from the stored sensor device config and is looked up by the device's
 * category. The other view callbacks do nothing here.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.FragmentAlarmDetailSensorBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailSensorFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailSensorFragmentPresenter

class AlarmDetailSensorFragment :
    BaseFragment<IAlarmDetailSensorFragmentView, AlarmDetailSensorFragmentPresenter, FragmentAlarmDetailSensorBinding>(),
    IAlarmDetailSensorFragmentView {

    override fun createPresenter(): AlarmDetailSensorFragmentPresenter {
        return AlarmDetailSensorFragmentPresenter()
    }


    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAlarmDetailSensorBinding {
        // Inflates without the parent, so the parent and attach flag passed in are ignored.
        return FragmentAlarmDetailSensorBinding.inflate(inflater)
    }


    override fun initData(appCompatActivity: AppCompatActivity?) {
        // The arguments go to the presenter in the same chained call, before its initData runs.
        mPresenter.initArguments(arguments).initData(appCompatActivity)
    }

    override fun updateView(detailInfo: AlarmDetailInfo) {
        val eventName = detailInfo.card?.event?.name
        // A null event name leaves the title's current text as it is instead of clearing it.
        if (eventName != null) {
            mBind.ivDeviceAlarmTitle.text = eventName
        }
        // If the config, the category map, the entry for the category or its logo is null, the
        // safe calls stop and the icon is left unchanged.
        PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(detailInfo.device?.category)
            ?.logo?.let {
                mBind.ivAlarmSensorType.loadCornerImage(it)
            }
    }

    /**
     * These interface callbacks, including the download ones, are left empty for sensor alarms.
     */
    override fun onFragmentStart() {
    }

    override fun updateStarStateSuccess(it: String) {
    }

    override fun onFragmentStop() {
    }

    override fun setDownloadStateComplete() {
    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

}
