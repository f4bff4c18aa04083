/*
 * Lists video resolution choices by row index and marks the row whose index equals the current
 * resolution. Each row's label depends only on its position and on whether the stored Resolution
 * is a Resolution400; the data items themselves are never read. The setters only store values, so
 * rows show new values only once they are rebound.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.toStringValue
import com.midarel.constantlib.bean.Resolution
import com.midarel.constantlib.bean.Resolution400
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemLayoutCameraResolutionSettingBinding

class CameraResolutionSettingAdapter : BaseAdapter<Any, ViewBinding>() {

    private var videoResolution: Resolution? = null
    /**
     * Starts at -1, which matches no row, so no row is marked until setCurrentResolution is
     * called.
     */
    private var currentResolution: Int? = -1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemLayoutCameraResolutionSettingBinding {
        return ItemLayoutCameraResolutionSettingBinding.inflate(inflater, parent, attachToRoot)
    }

    fun setVideoResolution(videoResolution: Resolution) {
        this.videoResolution = videoResolution
    }

    fun setCurrentResolution(resolution: Int) {
        this.currentResolution = resolution
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val binding = holder.mBind as ItemLayoutCameraResolutionSettingBinding
        binding.root.keyView.text = getValueString(position)
        // Passes true only for the row whose position equals currentResolution.
        binding.root.setRightArrowVisibility(currentResolution == position)
    }

    private fun getValueString(position: Int): String? {
        // A Resolution400 gets 2K, 1080p and 480p; any other or null resolution gets 1080p, 720p
        // and 480p. Positions past 2 fall back to the first label of the set.
        val text = if (videoResolution is Resolution400) {
            when (position) {
                0 -> R.string.resolution_fhd_2k.toStringValue()
                1 -> R.string.resolution_fhd_1080p.toStringValue()
                2 -> R.string.resolution_sd_480p.toStringValue()
                else -> R.string.resolution_fhd_2k.toStringValue()
            }
        } else {
            when (position) {
                0 -> {
                    R.string.resolution_fhd_1080p.toStringValue()
                }
                1 -> {
                    R.string.resolution_hd_720p.toStringValue()
                }
                2 -> {
                    R.string.resolution_sd_480p.toStringValue()
                }
                else -> {
                    R.string.resolution_fhd_1080p.toStringValue()
                }
            }
        }
        return text
    }

}
