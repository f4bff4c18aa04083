/*
 * Inspection introduction contract that loads sample images from a list of strings and shows a
 * description text.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast

import java.util.ArrayList

interface IEleCheckIntroduceView : IProgressDialog, IToast, IShowErrorPageView {

    fun loadSampleImage(sampleImageList: ArrayList<String>)

    fun updateDescription(mdDesc: String)


}
