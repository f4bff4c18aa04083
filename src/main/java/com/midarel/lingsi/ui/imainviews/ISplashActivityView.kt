/*
 * Declares a splash view that receives a logo and a banner as decoded Bitmaps, and can show
 * toasts.
 */
package com.midarel.lingsi.ui.imainviews

import android.graphics.Bitmap

import com.midarel.common.iwidget.IToast

interface ISplashActivityView : IToast {

    fun loadLogo(logo:Bitmap)
    fun loadBanner(banner:Bitmap)

}
