/*
 * Receives the loaded head image for a side marker from Glide. It draws the image into the marker
 * view, turns that view into a map bitmap descriptor and passes the descriptor to the listener
 * along with the elapsed load time. The shared isFirst ref lets only the first delivered image
 * trigger the listener; later deliveries are ignored.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.utils.LogUtils
import kotlin.jvm.internal.Ref

class SideMarkerTarget(private val presenter: MovementTrackingActivityPresenter, private val isFirst: Ref.BooleanRef, private val headView: ImageView, private val markerView: View, private val currentTimeMillis: Long, private val listener: ((Long, BitmapDescriptor, LatLng, Boolean) -> Unit)?, private val latLng: LatLng, private val needAnimation: Boolean) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (isFirst.element) {
            headView.setImageBitmap(resource)
            val view = presenter.convertViewToBitmap(markerView)
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(view)
            // l is the milliseconds since currentTimeMillis. MovingMarkTask uses it to lengthen
            // its delay when loading took more than one second.
            val l = System.currentTimeMillis() - currentTimeMillis
            LogUtils.loge("addSideMarker -- > io 耗时 $l")
            // Pending handler posts are cleared before the listener runs, so the post the listener
            // makes is the only one queued.
            presenter.taskHandler.removeCallbacksAndMessages(null)
            listener?.invoke(l, bitmapDescriptor, latLng, needAnimation)

        }
        isFirst.element = false
    }
}
