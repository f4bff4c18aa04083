/*
 * Shows the details of one weather-disaster alarm. The fragment creates its presenter and passes
 * it the fragment arguments when data is initialised. The presenter then pushes the title,
 * description, time and position back through the view setters, and each setter writes its text
 * straight into a bound TextView. The download, star and start/stop callbacks required by the view
 * interface do nothing here.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseFragment
import com.midarel.lingsi.databinding.FragmentAlarmDetailWeatherDisasterBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailWeatherDisasterFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailWeatherDisasterFragmentPresenter

class AlarmDetailWeatherDisasterFragment  : BaseFragment<IAlarmDetailWeatherDisasterFragmentView, AlarmDetailWeatherDisasterFragmentPresenter,FragmentAlarmDetailWeatherDisasterBinding>(),
    IAlarmDetailWeatherDisasterFragmentView {
    override fun createPresenter(): AlarmDetailWeatherDisasterFragmentPresenter {
        return AlarmDetailWeatherDisasterFragmentPresenter()
    }



    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAlarmDetailWeatherDisasterBinding {
        // Only the inflater is passed, so container and attachToRoot are ignored and the root view
        // is inflated without a parent.
        return FragmentAlarmDetailWeatherDisasterBinding.inflate(inflater)
    }

    override fun initData(activity: AppCompatActivity) {
        // initArguments runs before initData in one chain, so the presenter has the arguments
        // before it loads anything.
        mPresenter.initArguments(arguments).initData(activity)
    }
    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

    override fun setDownloadStateComplete() {
    }

    override fun updateStarStateSuccess(it: String) {
    }
    /**
     * A null title shows as empty text, because TextView treats null text as empty; the other
     * three setters behave the same way.
     */
    override fun setDisasterTitle(title: String?) {
        mBind.tvTitle.text = title
    }

    override fun setDisasterDesc(desc: String?) {
        mBind.tvDesc.text = desc
    }

    override fun setTime(time: String?) {
        mBind.tvTime.text = time
    }

    override fun setPosition(position: String?) {
        mBind.tvPosition.text = position
    }
   }
