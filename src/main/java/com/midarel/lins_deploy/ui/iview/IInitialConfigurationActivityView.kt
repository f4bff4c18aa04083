/*
 * Declares what an initial-configuration screen must offer: rated input, in-line and out-line wire
 * material and diameter lists, a transformer value with its visibility, and a next-step flag.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.WireMaterialDiameterModel

import java.util.ArrayList

interface IInitialConfigurationActivityView : IToast, IProgressDialog {
    fun setInputRated(inputRatedValue: String)
    fun updateInLineData(inLineDataList: ArrayList<WireMaterialDiameterModel>)
    fun updateOutLineData(outLineDataList: ArrayList<WireMaterialDiameterModel>)
    fun setNextEnable(enable: Boolean)
    fun setTransformer(value: String)
    fun setTransformerVisible(visible: Boolean)
    /**
     * Takes Int? so the actual current can be passed as absent.
     */
    fun setActualCurrentValue(value: Int?)
    /**
     * This is the one method that reads from the view; it returns a String, while
     * setEnterValueRange takes Int bounds.
     */
    fun getValue(): String
    fun setEnterValueRange(min: Int, max: Int)
}
