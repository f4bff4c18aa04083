/*
 * Fills an alarm-detail screen for a person-control alarm. It shows the captured face next to the
 * registered target, a match percentage, attribute tags, and the registered person's details.
 * initData wires the views first and then hands the arguments to the presenter; the data then
 * arrives through updateView. Tapping either photo switches between the capture panel and the
 * control panel and moves the highlight colour to that photo's tag. Every field in updateView is
 * guarded by null checks, so a missing value leaves that view unchanged.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo
import com.midarel.common.utils.DecimalFormatUtils
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentAlarmDetailPersonControlBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailPersonControlFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailPersonControlFragmentPresenter
import java.util.Locale

class AlarmDetailPersonControlFragment :
    BaseFragment<IAlarmDetailPersonControlFragmentView, AlarmDetailPersonControlFragmentPresenter, FragmentAlarmDetailPersonControlBinding>(),
    IAlarmDetailPersonControlFragmentView {

    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    override fun setDownloadStateComplete() {
    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

    override fun updateStarStateSuccess(it: String) {
    }

    override fun initData(activity: AppCompatActivity) {
        initView()
        mPresenter.initArguments(arguments).initData(activity)
    }

    private fun initView() {
        // Starting state: tag 1 uses the highlight colour and tag 2 the grey one. mutate() gives
        // each view its own drawable, so the tint does not spread to other views that share the
        // same background resource.
        mBind.viewTag1.background.mutate().setTint(R.color.c_2b6de5.toColorInt())
        mBind.viewTag2.background.mutate().setTint(R.color.c_dbdbdc.toColorInt())
        // Photo 1 shows the capture panel and hides the control panel; photo 2 does the reverse.
        // Each click also swaps the two tag tints so the highlight follows the chosen photo.
        mBind.rlPhoto1.setOnClickListener {
            visibleOrGone(mBind.clFaceCaptureDetail, true)
            visibleOrGone(mBind.clFaceControlDetail, false)
            mBind.viewTag1.background.mutate().setTint(R.color.c_2b6de5.toColorInt())
            mBind.viewTag2.background.mutate().setTint(R.color.c_dbdbdc.toColorInt())
        }
        mBind.rlPhoto2.setOnClickListener {
            visibleOrGone(mBind.clFaceCaptureDetail, false)
            visibleOrGone(mBind.clFaceControlDetail, true)
            mBind.viewTag1.background.mutate().setTint(R.color.c_dbdbdc.toColorInt())
            mBind.viewTag2.background.mutate().setTint(R.color.c_2b6de5.toColorInt())
        }
        mBind.tvViewRecord.setOnClickListener {
            mPresenter.doViewIdentifyRecord()
        }

        // The identity tag view is built read-only with the shared tag styling; updateView later
        // fills it with attribute strings.
        val view = mBind.flvIdentity.Builder()
            .setTagUiStyle()
            .setEditable(false)
            .build()
        view.flexWrap = 1
        view.setShowDivider(2)
        view.setDividerDrawable(R.drawable.divider_6.toDrawable())
    }

    /**
     * Photo 1 comes from the alarm's capture image and photo 2 from the card's target image.
     */
    override fun updateView(info: AlarmMetadata, cardInfo: CardInfo) {
        info.capture?.imageUrl?.run {
            mBind.ivPhoto1.loadCornerImage(this)
        }
        cardInfo.target?.imageUrl?.run {
            mBind.ivPhoto2.loadCornerImage(this)
        }
        // Both percentage views use the typeface held by the application instance.
        mBind.tvPercentContent.typeface = BaseApplication.getInstance().typeface
        mBind.tvPercent.typeface = BaseApplication.getInstance().typeface
        // Confidence is scaled by 100 before formatting, so 0.873 becomes 87.3 and is then
        // formatted for the label.
        cardInfo.capture.confidence?.run {
            mBind.tvPercentContent.text =
                DecimalFormatUtils.formatSimpleValue(this * 100)
        }
        // Tags are collected in a fixed order: hat, glass, age, helmet. For hat, glass and helmet,
        // the attribute code is looked up in that attribute's map from cameraSuperConfigMap. A
        // missing map or an unmapped code adds no tag.
        val list = arrayListOf<String>()
        info.capture?.attribute?.run {
            hat?.run {
                (ConfigConstants.cameraSuperConfigMap["hat"] as HashMap<String, String>?)?.get(this)?.run {
                    list.add(this)
                }
            }
            glass?.run {
                (ConfigConstants.cameraSuperConfigMap["glass"] as HashMap<String, String>?)?.get(this)?.run {
                    list.add(this)
                }
            }
            // Age becomes an Int and is added as plain digits only when above zero, so an age of 0
            // is never shown as a tag.
            age?.toInt()?.run {
                if (this > 0)
                    list.add(this.toString())
            }
            helmet?.run {
                (ConfigConstants.cameraSuperConfigMap["helmet"] as HashMap<String, String>?)?.get(this)?.run {
                    list.add(this)
                }
            }
        }
        // The tag view gets the list even when it is empty.
        mBind.flvIdentity.updateData(list)
        info.task?.depict?.run {
            mBind.tvDescription.text = this
        }
        info.register?.name?.run {
            mBind.tvName.text = this
        }
        // The gender is lowercased with the default locale before the genderMap lookup. A value
        // missing from the map yields null, which leaves the label empty.
        info.register?.gender?.run {
            mBind.tvGender.text = ConfigConstants.genderMap[this.lowercase(Locale.getDefault())]
        }
        info.register?.phone?.run {
            mBind.tvMobile.text = this
        }
        info.register?.idCard?.run {
            mBind.tvCard.text = this
        }
        info.repo?.name?.run {
            mBind.tvPeopleDbname.text = this
        }
    }

    override fun createPresenter(): AlarmDetailPersonControlFragmentPresenter {
        return AlarmDetailPersonControlFragmentPresenter()
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAlarmDetailPersonControlBinding {
        return FragmentAlarmDetailPersonControlBinding.inflate(inflater)
    }

}
