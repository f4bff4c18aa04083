/*
 * Shows the detail of a face-capture alarm: the captured photo, a row of non-editable attribute
 * tags, and a task description that can be expanded or collapsed. initData wires up the views and
 * then passes the fragment arguments to the presenter. The presenter calls updateView with the
 * alarm metadata and the card info. Tag text comes from the camera config maps in ConfigConstants,
 * so only attribute values that have an entry there appear as tags.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.base.BaseFragment
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentAlarmDetailFaceCaptureBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailFaceCaptureFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailFaceCaptureFragmentPresenter

class AlarmDetailFaceCaptureFragment : BaseFragment<IAlarmDetailFaceCaptureFragmentView, AlarmDetailFaceCaptureFragmentPresenter, FragmentAlarmDetailFaceCaptureBinding>(),
    IAlarmDetailFaceCaptureFragmentView {

    override fun createPresenter(): AlarmDetailFaceCaptureFragmentPresenter {
        return AlarmDetailFaceCaptureFragmentPresenter()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean, ): FragmentAlarmDetailFaceCaptureBinding {
        return FragmentAlarmDetailFaceCaptureBinding.inflate(inflater)
    }

    /**
     * initView runs before the presenter so the tag layout and the expand and close handlers exist
     * before updateView can be called.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initArguments(arguments).initData(activity)
    }

    private fun initView() {
        // Expanding lets the description wrap over several lines and swaps the expand icon for the
        // close icon; close restores a single line.
        mBind.ivExpand.setOnClickListener {
            mBind.ivExpand.visibleOrGone(false)
            mBind.ivClose.visibleOrGone(true)
            mBind.tvDescription.isSingleLine = false
        }

        mBind.ivClose.setOnClickListener {
            mBind.ivExpand.visibleOrGone(true)
            mBind.ivClose.visibleOrGone(false)
            mBind.tvDescription.isSingleLine = true
        }

        // The tag layout is set up as read-only and wrapping, with a divider drawable between
        // neighbouring tags.
        mBind.flvIdentity.Builder()
            .setTagUiStyle()
            .setEditable(false)
            .build().apply {
                flexWrap = FlexWrap.WRAP
                showDivider = (FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                dividerDrawable = (R.drawable.divider_6.toDrawable())
            }
    }

    /**
     * The photo comes from the alarm's own capture first and from the card's capture second. If
     * neither has an image URL, the photo view is left as it is.
     */
    override fun updateView(info: AlarmMetadata, cardInfo: CardInfo) {
        if (info.capture?.imageUrl != null) {
            mBind.ivPhoto.loadCornerImage(info.capture!!.imageUrl!!)
        } else if (cardInfo.capture?.imageUrl != null) {
            mBind.ivPhoto.loadCornerImage(cardInfo.capture!!.imageUrl!!)
        }

        // Capture attributes are shown as tags, translated through the camera config map
        mBind.flvIdentity.updateData(ArrayList<String>().also {
            // Tags are added in a fixed order: hat, glass, age, helmet. With no attribute object
            // the list is empty, and the tag layout is cleared.
            if (info.capture?.attribute != null) {
                val attribute = info.capture!!.attribute!!
                if (attribute.hat != null) {
                    // If the config has no "hat" map, or the map has no entry for this value, no
                    // tag is added; glass and helmet follow the same rule.
                    val configMap = ConfigConstants.cameraSuperConfigMap["hat"] as HashMap<String, String>?
                    val string = configMap?.get(attribute.hat!!)
                    if (string != null) {
                        it.add(string)
                    }
                }
                if (attribute.glass != null) {
                    val configMap = ConfigConstants.cameraSuperConfigMap["glass"] as HashMap<String, String>?
                    val string = configMap?.get(attribute.glass!!)
                    if (string != null) {
                        it.add(string)
                    }
                }
                if (attribute.age != null) {
                    // Age is shown as a plain number and only when it is positive: 35 adds the tag
                    // "35", while 0 adds nothing.
                    val age = attribute.age!!.toInt()
                    if (age > 0) {
                        it.add(age.toString())
                    }
                }
                if (attribute.helmet != null) {
                    val configMap = ConfigConstants.cameraSuperConfigMap["helmet"] as HashMap<String, String>?
                    val string = configMap?.get(attribute.helmet!!)
                    if (string != null) {
                        it.add(string)
                    }
                }
            }
        })

        // Without a depict value the description keeps whatever text it already had.
        if (info.task?.depict != null) {
            mBind.tvDescription.text = info.task!!.depict
        }

    }

    /**
     * The lifecycle and download/star callbacks below have no behaviour in this fragment.
     */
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

}
