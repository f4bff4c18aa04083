/*
 * Contract for a selection screen that other code gives a title, the full option list and the
 * current selection.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.server.bean.Option

interface IHiddenDangerMultiSelectView : IActivityIntent {
    /**
     * Takes the chosen options separately from the full list passed to setListData.
     */
    fun updateSelect(list: List<Option>)
    fun setTitle(title: String)
    fun setListData(options: List<Option>)
}
