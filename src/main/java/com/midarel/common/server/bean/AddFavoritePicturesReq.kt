/*
 * Carries one favorite picture's device, location and capture data; image fields may be null.
 */
package com.midarel.common.server.bean

data class AddFavoritePicturesReq(val sn: String, val cid: String, val deviceName: String, val address: String, val lat: String, val lng: String, val picType: Int, val imageUrl: String?, val sceneUrl: String?, val captureTime: Long,val imageId: String?)
