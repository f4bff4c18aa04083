/*
 * Serializable group of face-list entries under a Long date; the list defaults to empty.
 */
package com.midarel.lingsi.model

import com.midarel.common.server.bean.CameraFaceListBean

import java.io.Serializable

class CameraFaceListViewModel(val date: Long, val list: ArrayList<CameraFaceListBean> = ArrayList()) : Serializable
