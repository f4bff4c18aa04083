/*
 * Renders each wire material/diameter model as one line of text: a localized material name, the
 * diameter in mm² and a count after a multiplication sign.
 */
package com.midarel.lins_deploy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.WireMaterialDiameterModel
import com.midarel.common.utils.toStringValue
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ItemAdapterMaterialDiameterBinding

class MaterialDiameterAdapter : BaseAdapter<WireMaterialDiameterModel, ItemAdapterMaterialDiameterBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterMaterialDiameterBinding {
        return ItemAdapterMaterialDiameterBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterMaterialDiameterBinding>, position: Int, mData: List<WireMaterialDiameterModel>) {
        val wireMaterialDiameterModels = mData[position]
        val builder = StringBuilder()
        // Only the exact, case-sensitive value "al" selects the al string; any other material,
        // including null, shows the cu string.
        if (wireMaterialDiameterModels.material == "al") {
            builder.append(R.string.al.toStringValue())
        } else {
            builder.append(R.string.cu.toStringValue())
        }
        // For material al, diameter 16 and count 3, the line is the al string followed by " 16mm²
        // × 3"; a null diameter or count would append "null".
        val string = builder.append(" ").append(wireMaterialDiameterModels.diameter).append("mm² × ").append(wireMaterialDiameterModels.count)
        holder.mBind.tvValue.text = string.toString()
    }


}
