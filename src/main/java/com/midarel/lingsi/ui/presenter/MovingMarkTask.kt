/*
 * Plays back a sequence of face captures on the map, one stop per run, and reposts itself on the
 * presenter's taskHandler. The shared index and delayTime refs carry progress between runs. Each
 * stop draws a side marker whose callback replaces the current marker, advances index and reposts
 * the task. Moves between different locations are animated by a smooth-moving marker first. When
 * index reaches sum, the last run shows the first location with its capture count, stops playback
 * and zooms out to the bounds.
 */
package com.midarel.lingsi.ui.presenter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.midarel.common.utils.DateUtil
import kotlin.jvm.internal.Ref

class MovingMarkTask(private val presenter: MovementTrackingActivityPresenter, private val index: Ref.IntRef, private val sum: Int, private val delayTime: Ref.LongRef) : Runnable {
    override fun run() {
        // Clears any pending post, so at most one run of this task is queued when the next stop
        // reposts it.
        presenter.taskHandler.removeCallbacksAndMessages(null)
        // Index sum - 1 is the last stop. It only places its marker and moves index to sum, so the
        // next run takes the finishing branch.
        if (index.element == sum - 1) {
            val bean = presenter.faceBeanList[index.element]
            //设置终点标点marker
            val latLng = presenter.totalFaceBeanMap[bean]!!
            presenter.addSideMarker(latLng, bean.imageUrl, DateUtil.getFullDate(bean.captureTime), true, true) { l, bitmapDescriptor, latLng, listener ->
                presenter.moveMark?.remove()
                presenter.moveMark = presenter.addCurrentMark(bitmapDescriptor, latLng, listener)
                // The wait before the next stop is at least one second, or the marker's image load
                // time l if that was longer. For example, l = 1300 gives 1300 ms and l = 200 gives
                // 1000 ms.
                delayTime.element = 1000L
                if (l > delayTime.element) {
                    delayTime.element = l
                }
                index.element++
                presenter.view.setShotPhotoCount(true, index.element.toString())
                presenter.taskHandler.postDelayed(this, delayTime.element)
            }
        } else if (index.element == sum) {
            // Final run: the summary marker sits at the first capture's location. Its label is the
            // number of entries faceMarkerMap holds for that point. It is drawn without animation,
            // and no further post is made.
            val bean = presenter.faceBeanList.first()
            val latLng = presenter.totalFaceBeanMap[bean]!!
            val list = presenter.faceMarkerMap[latLng]!!
            presenter.addSideMarker(latLng, presenter.faceBeanList.first().imageUrl, "${list.size} 次", true, false) { _, bitmapDescriptor, latLng, listener ->
                presenter.mSmoothMarker?.removeMarker()
                presenter.moveMark?.remove()
                presenter.moveMark = presenter.addCurrentMark(bitmapDescriptor, latLng, listener)
                presenter.view.setShotPhotoCount(false, sum.toString())
                presenter.bluePolyline?.remove()
                presenter.isRunning = false
                presenter.view.setPlayState(presenter.isRunning)
                presenter.aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(presenter.bounds, 50))
            }
        } else {
            val passMarBean = presenter.faceBeanList[index.element]
            val startLatLng = presenter.totalFaceBeanMap[passMarBean]
            val nextBean = presenter.faceBeanList[index.element + 1]
            val nextLatLng = presenter.totalFaceBeanMap[nextBean]!!
            // When the next capture is at the same location, nothing moves; the marker is placed
            // at once and the same delay rule applies.
            if (startLatLng == nextLatLng) {
                presenter.totalFaceBeanMap[passMarBean]?.let { latLng ->
                    presenter.addSideMarker(latLng, passMarBean.imageUrl, DateUtil.getFullDate(passMarBean.captureTime), true, true) { l, bitmapDescriptor, latLng, listener ->
                        presenter.moveMark?.remove()
                        presenter.moveMark = presenter.addCurrentMark(bitmapDescriptor, latLng, listener)
                        delayTime.element = 1000L
                        if (l > delayTime.element) {
                            delayTime.element = l
                        }
                        index.element++
                        presenter.view.setShotPhotoCount(true, index.element.toString())
                        presenter.taskHandler.postDelayed(this, delayTime.element)
                    }
                }
            } else {
                // The move time in seconds is the distance in metres divided by 50, clamped to
                // between 1 and 2. For example, 30 m gives 0.6 and becomes 1 (1000 ms), 75 m gives
                // 1.5 (1500 ms), and 150 m gives 3 and becomes 2 (2000 ms).
                var duration = AMapUtils.calculateLineDistance(startLatLng, nextLatLng) / 50
                duration = if (duration > 2) {
                    2f
                } else if (duration < 1) {
                    1f
                } else {
                    duration
                }
                delayTime.element = (duration * 1000).toLong()
                val points = arrayListOf<LatLng>()
                points.add(startLatLng!!)
                points.add(nextLatLng)
                presenter.animCamera(startLatLng, nextLatLng)
                // Each leg uses a fresh smooth marker over just the two points, after the previous
                // one is removed.
                presenter.mSmoothMarker?.removeMarker()
                presenter.mSmoothMarker = presenter.addSmoothMarker()
                presenter.mSmoothMarker?.setPoints(points)
                // Integer division: a 1500 ms leg is passed to the overlay as 1 second.
                presenter.mSmoothMarker?.setTotalDuration((delayTime.element / 1000).toInt())
                presenter.mSmoothMarker?.setMoveListener(object : MovingPointOverlay.MoveListener {
                    override fun move(v: Double) {
                        // Only the callback reporting 0.0 acts. It moves to the UI thread and does
                        // nothing if the view is no longer attached, so no marker is drawn after
                        // the screen is gone.
                        if (v == 0.0) {
                            presenter.runOnUIThread(Runnable {
                                if (presenter.isAttachedView) {
                                    val latLng = presenter.mSmoothMarker!!.position
                                    // The marker goes where the moving overlay stopped, labelled
                                    // with the capture being left, and then index advances to the
                                    // next stop.
                                    presenter.addSideMarker(latLng, passMarBean.imageUrl, DateUtil.getFullDate(passMarBean.captureTime), true, true) { l, bitmapDescriptor, latLng, listener ->
                                        presenter.moveMark?.remove()
                                        presenter.moveMark = presenter.addCurrentMark(bitmapDescriptor, latLng, listener)
                                        delayTime.element = 1000L
                                        if (l > delayTime.element) {
                                            delayTime.element = l
                                        }
                                        index.element++
                                        presenter.view.setShotPhotoCount(true, index.element.toString())
                                        // Qualified this is needed because, inside the Runnable
                                        // and listener objects, a bare this would refer to those
                                        // objects and not to this task.
                                        presenter.taskHandler.postDelayed(this@MovingMarkTask, delayTime.element)
                                    }
                                }
                            })
                        }
                    }
                })
                presenter.mSmoothMarker?.startSmoothMove()
            }
        }

    }


}
