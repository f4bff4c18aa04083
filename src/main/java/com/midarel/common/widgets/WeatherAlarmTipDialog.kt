/*
 * Shows a weather alarm in a dialog that cannot be cancelled by back press or outside touch, so
 * the close icon is the only way out. setContent fills the three text views and can be chained,
 * because the binding is inflated in init.
 */
package com.midarel.common.widgets

import android.app.Dialog
import android.content.Context
import android.view.View
import com.midarel.common.databinding.WeatherAlarmTipDialogBinding

class WeatherAlarmTipDialog(context: Context, style: Int) : Dialog(context, style) {
    private lateinit var mBind: WeatherAlarmTipDialogBinding

    init {
        initView()
    }

    private fun initView() {
        mBind = WeatherAlarmTipDialogBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 点击关闭
        mBind.ivCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
               dismiss()
            }
        })
    }

    public fun setContent(title: String?,subTitle: String?,content:String?):WeatherAlarmTipDialog{

         // A null argument leaves that view's text empty.
         mBind.tvTitle.text = title
        mBind.tvSubTitle.text = subTitle
        mBind.tvContent.text = content

        return this
    }
}
