/*
 * Reads a visitor record from the launching intent, shows its validity window and merchant name,
 * and renders its code as a 208dp square QR bitmap on white with no margin. saveQrCode writes a
 * given bitmap as a JPEG on a background thread, then has the media scanner index it and shows a
 * toast. initData must run first because it stores the activity the scan needs.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IPassQrCodeView
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class PassQrCodePresenter : BasePresenter<IPassQrCodeView>() {

    /**
     * Set only by initData and read by saveQrCode for the media scan.
     */
    private var mActivity: AppCompatActivity? = null

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        // The safe cast gives null when the extra is absent or of another type, and then the view
        // is left unchanged.
        val visitorInfo = activity?.intent?.getSerializableExtra("extra_visitor_info") as? VisitorListInfo
        visitorInfo?.run {
            // Inside run, this local shadows the record's visitTime, so the right side still reads
            // the property.
            val visitTime = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_22, visitTime)
            val expireTime = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_22, expireTime)
            view.updateExpireTime("有效期：$visitTime～$expireTime")
            view.setMerchantName(merchantName)
            // When buildBitmap returns null, updateQrCode is skipped.
            ScanUtil.buildBitmap(
                code,
                HmsScan.QRCODE_SCAN_TYPE,
                DensityUtil.dp2px(208f),
                DensityUtil.dp2px(208f),
                HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE).setBitmapMargin(0).create()
            )?.let {
                view.updateQrCode(it)
            }
        }
    }

    fun saveQrCode(bitmap: Bitmap) {
        thread {
            val file = File(getPath("lins"), "${System.currentTimeMillis()}.jpg")
            // use closes the stream even if compress throws; quality 100 is the highest JPEG
            // setting.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            MediaScannerConnection.scanFile(mActivity!!, arrayOf(file.absolutePath), null) { _, _ ->
                view.toastShort(R.string.image_save_success.toStringValue())
            }
        }
    }

    override fun onDestroy() {
    }
}
