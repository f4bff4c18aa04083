/*
 * Draws a seven-column bar chart of per-item event totals (alarm + fault + danger), with a y-axis
 * scale and a floating label for the tapped bar. updateEventData brings the list to seven items,
 * works out a rounded scale maximum, gives four axis labels to yAdapter and the items to
 * lineAdapter. On every bind, lineAdapter reads the enclosing view's max, maxHeight, minHeight,
 * clickPosition and withAnimation, so these fields must be set before data is handed over. Tapping
 * a bar updates clickPosition, rebinds the affected cells to swap between normal and highlighted
 * looks, and moves sl_float above the bar.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.EventItem
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.EventLineItemBinding
import com.midarel.lingsi.databinding.EventLineYItemBinding
import kotlinx.android.synthetic.main.event_line.view.*

class EventLine : LinearLayout {
    // Top of the y scale; bar heights are item totals divided by this, and it never falls below 9.
    private var max: Int = 9
    private var minHeight = 10
    private var maxHeight = 200
    private val yAdapter = object : BaseAdapter<Int, EventLineYItemBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): EventLineYItemBinding {
            return EventLineYItemBinding.inflate(inflater, parent, false)
        }

        // Rows arrive top to bottom (largest label first); the spacer is hidden on the last row so
        // the 0 label sits on the baseline.
        override fun convert(context: Context, holder: BaseHolder<EventLineYItemBinding>, position: Int, mData: List<Int>) {
            holder.mBind.tvValue.text = mData[position].toString()
            visibleOrGone(holder.mBind.viewSpace, position != mData.size - 1)
        }
    }
    private val lineAdapter = object : BaseAdapter<EventItem, EventLineItemBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): EventLineItemBinding {
            return EventLineItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<EventLineItemBinding>, position: Int, mData: List<EventItem>) {
            val eventItem = mData[position]
            holder.mBind.tvValue.text = DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.parseDateTime(eventItem.date, DateUtil.TIME_PATTERN_7).time)

            if (this@EventLine.mContext != null) {
                // A zero total gets the flat background; any events get the gradient one.
                if (eventItem.alarm + eventItem.fault + eventItem.danger == 0) {
                    holder.mBind.viewProgress.setBackgroundResource(R.drawable.shape_bg_abd1ff_corner_10dp)
                } else {
                    holder.mBind.viewProgress.setBackgroundResource(R.drawable.shape_bg_56a6f4_2b6de5_gradient_corner_10dp)
                }

                // The bar's share of the drawable height, which is maxHeight less 32dp. For
                // example, a total of 3 with max 9 and maxHeight 176dp gives 3/9 × 144dp = 48dp.
                // Short bars are then raised to minHeight so they stay visible.
                var lineHeight = ((eventItem.alarm + eventItem.fault + eventItem.danger) * 1.0f / this@EventLine.max * (this@EventLine.maxHeight - DpUtils.dp2px(context, 32))).toInt()
                if (lineHeight < this@EventLine.minHeight) {
                    lineHeight = this@EventLine.minHeight
                }

                holder.mBind.rlLine.layoutParams.height = this@EventLine.maxHeight
                holder.mBind.viewProgress.layoutParams.height = lineHeight
                holder.mBind.viewProgressShadow.layoutParams.height = lineHeight
                // The selected bar shows its shadow version in place of the plain bar. Only
                // unselected bars play the grow animation, and only when withAnimation is set,
                // which updateEventData turns on and clicks turn off, so a rebind after a tap does
                // not replay it.
                if (this@EventLine.clickPosition == position) {
                    visible(holder.mBind.shadowLayout)
                    invisible(holder.mBind.viewProgress)
                } else {
                    invisible(holder.mBind.shadowLayout)
                    visible(holder.mBind.viewProgress)
                    if (this@EventLine.withAnimation) {
                        AppAnimationUtils.startIncreaseAnimation(holder.mBind.viewProgress, 1000, lineHeight)
                    }
                }
            }

        }
    }
    // Set by every constructor before initView, which needs it for dp conversion and inflation.
    private var mContext: Context? = null

    private var withAnimation = false
    // Adapter position of the selected bar, or -1 when none is selected.
    var clickPosition: Int = -1
    var lastX: Float = -1f
    var lastY: Float = -1f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    /**
     * 实现一个参数的构造函数
     *
     * @param context
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    /**
     * 实现三个参数的构造函数
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        initView()
    }

    // Converts the bar height limits to pixels, inflates the layout, then wires a vertical list
    // for the axis labels and a seven-column grid for the bars.
    private fun initView() {
        minHeight = DpUtils.dp2px(mContext, 10)
        maxHeight = DpUtils.dp2px(mContext, 176)
        inflate(mContext, R.layout.event_line, this)

        rv_y_values.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_y_values.adapter = yAdapter

        rv_values.layoutManager = GridLayoutManager(mContext, 7)
        rv_values.adapter = lineAdapter
        // Turning off change animations stops the cross-fade that changeDataItemNow would
        // otherwise trigger on each tap.
        if (rv_values.itemAnimator is DefaultItemAnimator) {
            (rv_values.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        lineAdapter.setOnItemClickListener { position: Int, t: EventItem ->
            if (clickPosition == position) {
                clickPosition = -1
                withAnimation = false
                lineAdapter.changeDataItemNow(t, position)
                gone(sl_float)
            } else {
                var holder: RecyclerView.ViewHolder = rv_values.findViewHolderForAdapterPosition(position)!!
                holder = holder as BaseHolder<EventLineItemBinding>
                val ints = IntArray(2)
                (holder.mBind as EventLineItemBinding).viewProgress.getLocationInWindow(ints)
                // Centres the label horizontally over the bar using its x position in the window,
                // and places it 28dp above the bar's top.
                var tmpX = (ints[0] + (holder.mBind as EventLineItemBinding).viewProgress.width / 2 - sl_float.getWidth() / 2).toFloat()
                val tmpY = ((holder.mBind as EventLineItemBinding).viewProgress.y - DpUtils.dp2px(this.context, 28)).toFloat()
                // With no earlier selection the label is placed at once; otherwise it slides from
                // the old bar to the new one over 250ms.
                if (clickPosition == -1) {
                    sl_float.setX(tmpX)
                    sl_float.setY(tmpY)
                    visible(sl_float)
                } else {
                    sl_float.animate().translationX(tmpX).translationY(tmpY).setDuration(250).start()
                }
                lastX = tmpX
                lastY = tmpY
                // The old selection is rebound first so its shadow goes away; the index check
                // keeps the lookup inside the current data.
                if (clickPosition != -1) {
                    if (clickPosition < lineAdapter.data.size)
                        lineAdapter.changeDataItemNow(lineAdapter.data.get(clickPosition), clickPosition)
                }
                clickPosition = position
                withAnimation = false
                lineAdapter.changeDataItemNow(t, position)
                tv_count.text = (t.alarm + t.fault + t.danger).toString()
                tv_date.text = t.date
            }
        }
    }

    // Resets the selection and hides the label, then rebuilds both adapters; the next bind
    // animates the bars.
    fun updateEventData(itemList: ArrayList<EventItem>?) {
        this.withAnimation = true
        clickPosition = -1
        gone(sl_float)
        val tmpList = ArrayList<EventItem>()
        // Longer lists are cut to their first seven items and shorter ones are padded by repeating
        // the last item, so the grid always has seven cells. Null or empty input leaves an empty
        // chart.
        if (!itemList.isNullOrEmpty()) {
            if (itemList.size > 7) {
                tmpList.addAll(itemList.subList(0, 7))
            } else if (itemList.size < 7) {
                tmpList.addAll(itemList)
                // pad with the last item up to seven columns
                for (index in 0 until 7 - itemList.size) {
                    tmpList.add(itemList.last())
                }
            } else {
                tmpList.addAll(itemList)
            }
        }

        max = 9
        for (eventItem in tmpList) {
            if (max < eventItem.alarm + eventItem.fault + eventItem.danger) {
                max = eventItem.alarm + eventItem.fault + eventItem.danger
            }
        }

        // A largest total above 9 becomes the next multiple of 3 strictly above it. For example,
        // 10 gives (13/3)*3 = 12 and 12 gives 15, so every bar stays below the top label.
        max = if (max <= 9) {
            9
        } else {
            (max + 3) / 3 * 3
        }

        val yList = ArrayList<Int>()
        // Four labels at 0, max/3, 2·max/3 and max (for example 0, 3, 6, 9). They are reversed so
        // the largest label is listed first, at the top.
        for (i in 0..3) {
            yList.add(max * i / 3)
        }
        yList.reverse()
        yAdapter.updateAdapterDataList(yList)
        lineAdapter.updateAdapterDataList(tmpList)
    }

}
