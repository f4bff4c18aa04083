/*
 * Declares a view that shows a QR code bitmap, a merchant name and expiry text, and can show
 * toasts.
 */
package com.midarel.lingsi.ui.imainviews

import android.graphics.Bitmap
import com.midarel.common.iwidget.IToast

interface IPassQrCodeView : IToast {
    fun updateQrCode(bitmap: Bitmap)
    fun setMerchantName(merchantName: String)
    fun updateExpireTime(dateTime: String)
}
