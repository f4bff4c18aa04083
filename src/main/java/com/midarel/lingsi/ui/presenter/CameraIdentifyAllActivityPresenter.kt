/*
 * Builds the fragment pages of the identification-record screen from values in the activity's
 * bundle. When entered from real-time data, it shows one fragment chosen by record type and a
 * title naming that type. Otherwise it always shows two tabs, face and vehicle, and opens on one
 * of them. resetPageState later maps a tab index back to the fragment it must reset.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.ui.fragment.CameraFaceAllIdentifyFragment
import com.midarel.lingsi.ui.fragment.CameraHumanAllIdentifyFragment
import com.midarel.lingsi.ui.fragment.CameraNonVehicleAllIdentifyFragment
import com.midarel.lingsi.ui.fragment.CameraVehicleAllIdentifyFragment
import com.midarel.lingsi.ui.imainviews.ICameraIdentifyAllActivityView

class CameraIdentifyAllActivityPresenter : BasePresenter<ICameraIdentifyAllActivityView>() {
    /**
     * Set in initData; touching it before that throws.
     */
    private lateinit var mActivity: AppCompatActivity
    private var cameraHumanAllIdentifyFragment: CameraHumanAllIdentifyFragment? = null
    private var cameraFaceAllIdentifyFragment: CameraFaceAllIdentifyFragment? = null
    private var cameraVehicleAllIdentifyFragment: CameraVehicleAllIdentifyFragment? = null
    private var cameraNonVehicleAllIdentifyFragment: CameraNonVehicleAllIdentifyFragment? = null
    private var deviceSN: String = ""
    /**
     * Defaults to "face", which selects the first tab when the extra is absent or not a String.
     */
    private var type: String? = "face"
    private var enterType: String? = null
    override fun initData(mActivity: AppCompatActivity?) {
        // A null activity throws here, before any field is read.
        this@CameraIdentifyAllActivityPresenter.mActivity = mActivity!!
        // Values that are not Strings are ignored, so the field keeps its default.
        getBundleValue(mActivity, "extra_device_sn")?.let {
            if (it is String) {
                deviceSN = it
            }
        }
        getBundleValue(this@CameraIdentifyAllActivityPresenter.mActivity, "extra_type")?.let {
            if (it is String) {
                type = it
            }
        }
        getBundleValue(this@CameraIdentifyAllActivityPresenter.mActivity, "extra_enter_type")?.let {
            if (it is String) {
                enterType = it
            }
        }
        val fragments = ArrayList<Fragment>()
        // Only this exact enterType value selects single-fragment mode; any other value, or none,
        // gives the two-tab layout.
        if (enterType == "extra_enter_type_real_time_data") {
            var title: String? = null
            // A type matching none of the four cases leaves the list empty and the title null, and
            // both are still sent to the view.
            when (type) {
                "record_type_identity" -> {
                    cameraFaceAllIdentifyFragment = CameraFaceAllIdentifyFragment().apply {
                        fragments.add(this)
                    }
                    title = "人脸"
                }
                "record_type_vehicle" -> {
                    cameraVehicleAllIdentifyFragment = CameraVehicleAllIdentifyFragment().apply {
                        fragments.add(this)
                    }
                    title = "机动车"
                }
                "record_type_non_vehicle" -> {
                    cameraNonVehicleAllIdentifyFragment = CameraNonVehicleAllIdentifyFragment().apply {
                        fragments.add(this)
                    }
                    title = "非机动车"
                }
                "record_type_human" -> {
                    cameraHumanAllIdentifyFragment = CameraHumanAllIdentifyFragment().apply {
                        fragments.add(this)
                    }
                    title = "人形"
                }
            }
            // Exactly one fragment exists here, so index 0 selects it.
            view.updateTabContent(fragments, 0)
            view.setTitle(true, title)
        } else {
            CameraFaceAllIdentifyFragment().apply {
                val bundle = bundleOf(Pair("extra_device_sn", deviceSN))
                cameraFaceAllIdentifyFragment = this
                fragments.add(cameraFaceAllIdentifyFragment!!)
            }
            CameraVehicleAllIdentifyFragment().apply {
                val bundle = bundleOf(Pair("extra_device_sn", deviceSN))
                cameraVehicleAllIdentifyFragment = this
                fragments.add(cameraVehicleAllIdentifyFragment!!)
            }
            // Any type other than "face" opens the vehicle tab; for example, "vehicle" gives index
            // 1.
            if (type == "face") {
                view.updateTabContent(fragments, 0)
            } else {
                view.updateTabContent(fragments, 1)
            }
            view.setTitle(false)
        }
    }

    override fun onDestroy() {}
    /**
     * Index 0 resets the face fragment and index 1 the vehicle fragment, following the order the
     * two-tab branch adds them; other indices do nothing. If the real-time branch built a non-face
     * fragment, the face field is null and index 0 does nothing.
     */
    fun resetPageState(index: Int) {
        if (index == 0) {
            cameraFaceAllIdentifyFragment?.resetState()
        } else if (index == 1) {
            cameraVehicleAllIdentifyFragment?.resetState()
        }
    }
}
