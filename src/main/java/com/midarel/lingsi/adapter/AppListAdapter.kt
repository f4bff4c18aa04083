/*
 * Shows app menu entries as an icon and name. Entries typed "more" get a fixed icon; the others
 * load a remote icon chosen by their openApp flag.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AppListMenu
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.databinding.ItemAppListBinding

class AppListAdapter : BaseAdapter<AppListMenu, ItemAppListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAppListBinding {
        return ItemAppListBinding.inflate(inflater)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAppListBinding>,
        position: Int,
        mData: List<AppListMenu>
    ) {
        val menu = mData[position]

        // Checked first, so a "more" entry ignores openApp and its icon fields.
        if (menu.appType == "more") {
            holder.mBind.ivApp.setImageResource(R.drawable.icon_app_list_more)
        } else {
            // openApp 1 loads activeIcon and 2 loads inactiveIcon; any other value, or a null
            // icon, sets no image in this call.
            if (menu.openApp == 1) {
                menu.activeIcon?.let { holder.mBind.ivApp.loadImage(it) }
            } else if (menu.openApp == 2) {
                menu.inactiveIcon?.let { holder.mBind.ivApp.loadImage(it) }
            }
        }

        // The name is set for every entry, including "more".
        holder.mBind.tvAppName.text = menu.appName
    }
}
