/*
 * Binds a list of text tags, each cast to CharSequence, into inflated tag views. Each view's
 * background, text size, text size unit, text color and spacing come from mutable adapter-wide
 * properties. convert reads those properties on every bind, so values changed before rows are
 * bound apply to every row. Rows already on screen keep their old styling until they are bound
 * again.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemCommonTagsAdapterBinding

class CommonTagsAdapter : BaseAdapter<Any, ViewBinding>() {
    var backgroundResource: Int = R.drawable.shape_bg_solid_f7f8fa_corner_4dp
    var textSize: Float = 12F
    var textColor: Int = R.color.c_505359.toColorInt()
    /**
     * This unit is passed to setTextSize together with textSize, so the default dip unit with 12F
     * gives 12dp text.
     */
    var unit: Int = TypedValue.COMPLEX_UNIT_DIP
    /**
     * Although named as paddings, these four values are passed to setMargins on tvTag, which takes
     * pixels, so 8 means 8px.
     */
    private var paddingStart: Int = 8
    private var paddingTop: Int = 6
    private var paddingEnd: Int = 8
    private var paddingBottom: Int = 6
    /**
     * Replaces all four spacing values at once; each row picks them up on its next bind.
     */
    fun setPaddings(paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        this.paddingStart = paddingStart
        this.paddingTop = paddingTop
        this.paddingEnd = paddingEnd
        this.paddingBottom = paddingBottom
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemCommonTagsAdapterBinding {
        return ItemCommonTagsAdapterBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        holder.mBind.apply {
            this as ItemCommonTagsAdapterBinding
            // Every item must be a CharSequence, because any other type fails this cast.
            tvTag.text = (mData[position] as CharSequence)
            root.setBackgroundResource(backgroundResource)
            tvTag.setTextSize(unit, textSize)
            tvTag.setTextColor(textColor)
            tvTag.layoutParams.apply {
                // The cast requires tvTag's parent in the item layout to be a LinearLayout;
                // setMargins writes into the existing params object.
                this as LinearLayout.LayoutParams
                setMargins(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
        }
    }


}
