/*
 * Shows the result of a device scan in a bottom-sheet dialog: either a "not found" panel carrying
 * the scanned serial, or a detail panel filled from a ScanResultModel. The constructor inflates
 * the layout and wires the dialog, its click handlers and the horizontal tag list once. show
 * stores the model and defers filling the views to the dialog's show listener. Dismissing or
 * cancelling blanks every field and drops the model, so each show starts clean, and dismissing
 * also notifies the registered listener. Taps on the detail link hand the current model outward,
 * while the close handle dismisses the sheet.
 */
package com.midarel.lingsi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.adapter.TagAdapter
import com.midarel.common.manger.MidarelLinearLayoutManager
import com.midarel.common.model.ScanResultModel
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopScanResultBinding

class ScanResultPopUtils(private val mActivity: Context) {
    private lateinit var mBind: PopScanResultBinding
    /**
     * Carries the model from show to the show listener; null means nothing matched the scan, and
     * clearData resets it to null.
     */
    private var mScanResultModel: ScanResultModel? = null
    private var onClickListener: OnScanResultPopUtilsClickListener? = null
    private lateinit var bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var tagAdapter: TagAdapter

    init {
        val view: View = View.inflate(mActivity, R.layout.pop_scan_result, null)
        mBind = PopScanResultBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // clearData runs before onDismissIt, so the model is already null when the listener is
        // told.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            if (onClickListener != null) {
                onClickListener!!.onDismissIt()
            }
        }
        // Dialog.cancel also dismisses, so a cancel runs clearData twice; the second pass leaves
        // the same blank state.
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        val tvViewDetail: TextView = mBind.tvViewDetail
        tvViewDetail.setOnClickListener { v: View -> onViewClick(v) }
        val ivPullClose: ImageView = mBind.ivPullClose
        ivPullClose.setOnClickListener { v: View -> onViewClick(v) }
        tagAdapter = TagAdapter()
        // Tags scroll horizontally with 4dp spacing on both axes and none at the edge.
        val manager = MidarelLinearLayoutManager(mActivity, false)
        manager.orientation = RecyclerView.HORIZONTAL
        val rvDeviceTags: RecyclerView = mBind.rvDeviceTags
        rvDeviceTags.layoutManager = manager
        mBind.rvDeviceTags.addItemDecoration(
            GridDividerItemDecoration(
                DensityUtil.dp2px(
                    4f
                ),
                DensityUtil.dp2px(4f), 0
            )
        )
        val rvDeviceTags1: RecyclerView = mBind.rvDeviceTags
        rvDeviceTags1.adapter = tagAdapter
    }

    /**
     * Cancelling here fires the cancel and dismiss listeners, so the views are cleared as the
     * screen goes away.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    fun show(scanResultModel: ScanResultModel?, sn: String) {
        mScanResultModel = scanResultModel
        // The listener is replaced on every call, so it captures this call's sn, and the views are
        // filled only once the dialog actually appears.
        bottomSheetDialog.setOnShowListener { initView(sn) }
        bottomSheetDialog.show()
    }

    /**
     * Restores the placeholder drawable and empties the tag list as well as the text, so a later
     * result with missing fields shows nothing stale.
     */
    private fun clearData() {
        mBind.tvDeviceName.text = ""
        mBind.tvDeviceState.text = ""
        mBind.tvDeviceType.text = ""
        mBind.tvDeviceOnlineState.text = ""
        mBind.tvDeviceSignalState.text = ""
        mBind.tvDeviceUpTime.text = ""
        mBind.tvDeviceSn.text = ""
        mBind.tvDevicePosition.text = ""
        mBind.tvDeviceSnNone.text = ""
        mBind.tvDeviceUpTime.text = ""
        mBind.ivDeviceType.setImageResource(R.drawable.shape_2b6de5_2dp)
        tagAdapter.updateTags(ArrayList())
        mScanResultModel = null
    }


    /**
     * Both clickable views share this handler and are told apart by their id.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_view_detail -> {
                // The model may be null here when the no-result panel is showing.
                onClickListener?.onViewClick(mScanResultModel)
            }
            R.id.iv_pull_close -> {
                dismissScanResultPopUtils()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(sn: String) {
        // With no model, only the serial from the scan is shown, in the no-result panel.
        if (mScanResultModel == null) {
            mBind.tvDeviceSnNone.text = sn
            mBind.llResultNo.visibility = View.VISIBLE
            mBind.llResultHas.visibility = View.GONE
        } else {
            mBind.llResultNo.visibility = View.GONE
            mBind.llResultHas.visibility = View.VISIBLE
            // RESOURCE caching stores the decoded, transformed image rather than the source data.
            Glide.with(mActivity)
                .load(mScanResultModel!!.deviceTypeImage)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .into(mBind.ivDeviceType)
            // A null field leaves the view as clearData left it, which is blank.
            if (mScanResultModel!!.deviceType != null) {
                mBind.tvDeviceType.text = mScanResultModel!!.deviceType
            }
            // With no state badge the name may take the full width; with one, the name is capped
            // at 290dp to leave room for the badge.
            if (mScanResultModel!!.deviceStateBackground == null) {
                mBind.tvDeviceState.visibility = View.GONE
                mBind.tvDeviceName.maxWidth = Integer.MAX_VALUE
            } else {
                if (mScanResultModel!!.deviceStateColorResId != null) {
                    mBind.tvDeviceState.setTextColor(mScanResultModel!!.deviceStateColorResId!!)
                }
                if (mScanResultModel!!.deviceState != null) {
                    // For example, a state of "Offline" is shown as "• Offline".
                    mBind.tvDeviceState.text = "• " + mScanResultModel!!.deviceState
                }
                mBind.tvDeviceState.background = mScanResultModel!!.deviceStateBackground
                mBind.tvDeviceState.visibility = View.VISIBLE
                mBind.tvDeviceName.maxWidth = DpUtils.dp2px(mActivity, 290)
            }
            if (mScanResultModel!!.deviceName != null) {
                mBind.tvDeviceName.text = mScanResultModel!!.deviceName
            }
            if (mScanResultModel!!.onlineState != null) {
                mBind.tvDeviceOnlineState.text = mScanResultModel!!.onlineState
            }
            if (mScanResultModel!!.onlineStateImage != null) {
                mBind.ivDeviceOnlineState.setImageResource(mScanResultModel!!.onlineStateImage!!)
            }
            // Signal level and upload time are shown only for sensor devices
            if (mScanResultModel!!.subsystem == "SENSOR") {
                mBind.tvDeviceSignalState.visibleOrGone(true)
                mBind.ivDeviceSignalState.visibleOrGone(true)
                mBind.tvDeviceUpTime.visibleOrGone(true)
                mBind.ivDeviceUpTime.visibleOrGone(true)
                if (mScanResultModel!!.signalLevel != null) {
                    mBind.tvDeviceSignalState.text = mScanResultModel!!.signalLevel
                }
                if (mScanResultModel!!.signalLevelImage != null) {
                    mBind.ivDeviceSignalState.setImageResource(mScanResultModel!!.signalLevelImage!!)
                }
                // The clock icon is set only when an upload time exists.
                if (mScanResultModel!!.time != null) {
                    mBind.tvDeviceUpTime.text = mScanResultModel!!.time
                    mBind.ivDeviceUpTime.setImageResource(R.drawable.icon_time_clock)
                }
            } else {
                // For any subsystem other than "SENSOR", both rows and their icons are removed
                // from the layout.
                mBind.tvDeviceSignalState.visibleOrGone(false)
                mBind.ivDeviceSignalState.visibleOrGone(false)
                mBind.tvDeviceUpTime.visibleOrGone(false)
                mBind.ivDeviceUpTime.visibleOrGone(false)
            }
            if (mScanResultModel!!.deviceSN != null) {
                mBind.tvDeviceSn.text = mScanResultModel!!.deviceSN
            }
            if (mScanResultModel!!.devicePosition != null) {
                mBind.tvDevicePosition.text = mScanResultModel!!.devicePosition
            }
            // A null tag list is swapped for an empty one on the model itself, so the adapter
            // always gets a list and later readers of the model see it too.
            if (mScanResultModel!!.tagList == null) {
                mScanResultModel!!.tagList = ArrayList()
            }
            tagAdapter.updateTags(mScanResultModel!!.tagList)
        }
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor call.
     */
    fun setOnClickListener(onClickListener: OnScanResultPopUtilsClickListener): ScanResultPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    fun dismissScanResultPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * onViewClick receives the current model, which may be null; onDismissIt fires on every
     * dismissal, including one that follows a cancel.
     */
    interface OnScanResultPopUtilsClickListener {
        fun onViewClick(scanResultModel: ScanResultModel?)
        fun onDismissIt()
    }
}
