/*
 * Shows a visitor pass QR code screen whose content is filled in by PassQrCodePresenter through
 * the view callbacks below: expiry text, QR bitmap and merchant name. The presenter gets this
 * activity in initData, and the save button sends a snapshot of the card back to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.view.drawToBitmap

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.databinding.VisitorPassQrcodeActivityBinding
import com.midarel.lingsi.ui.imainviews.IPassQrCodeView
import com.midarel.lingsi.ui.presenter.PassQrCodePresenter

class VisitorPassQrCodeActivity : BaseActivity<IPassQrCodeView, PassQrCodePresenter, VisitorPassQrcodeActivityBinding>(),
    IPassQrCodeView {
    override fun initViewBinding(): VisitorPassQrcodeActivityBinding {
        return VisitorPassQrcodeActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PassQrCodePresenter {
        return PassQrCodePresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        mBind.toolBar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolBar.toolbarTitle.text = "临时通行码"
        mBind.tvSave.setOnClickListener {
            // drawToBitmap captures everything shadowLayout draws at tap time, not only the QR
            // image, and it needs the view to be laid out already.
            mBind.shadowLayout.drawToBitmap().let {
                mPresenter.saveQrCode(it)
            }
        }
    }

    override fun updateExpireTime(dateTime: String) {
        mBind.tvExpireTime.text = dateTime
    }

    override fun updateQrCode(bitmap: Bitmap) {
        mBind.ivQrcode.setImageBitmap(bitmap)
    }

    override fun setMerchantName(merchantName: String) {
        mBind.tvMerchant.text = merchantName
    }
}
