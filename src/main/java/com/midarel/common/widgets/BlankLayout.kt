/*
 * Shows a placeholder page with a logo, a description and an optional action text in one of four
 * modes, or hides it in favour of a related content view. The constructors read every colour,
 * size, text and logo from the BlankLayout styleable attributes into public fields, each with a
 * built-in fallback. showWithMode copies the fields for the chosen mode onto the bound views, so a
 * field changed after construction only shows on the next showWithMode call. Action clicks reach
 * the callback stored by setOnActionClickListener, but only after showWithMode has bound the click
 * handler.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.midarel.common.R
import com.midarel.common.databinding.DefalutBlankLayoutBinding
import com.midarel.common.utils.DpUtils

/**
 * Only the attribute-taking constructors exist, so the view must be created from XML or given an
 * AttributeSet; it starts GONE, and showWithMode changes only mBind.root and relationView, never
 * this view's own visibility.
 */
class BlankLayout : NestedScrollView {

    lateinit var mContext: Context
    var bgColor: Int = 0 //页面背景色

    var blankDescColor: Int = 0 // blank mode description text color
    var blankDescTextSize: Float = 0f// blank mode description text size
    var blankDescText: String? = null// blank mode description text
    private lateinit var mBind: DefalutBlankLayoutBinding

    var failDescColor: Int = 0 // fail mode description text color
    var failDescTextSize: Float = 0f// fail mode description text size
    var failDescText: String? = null// fail mode description text

    var netErrorDescColor = 0 // network error mode description text color
    var netErrorDescTextSize: Float = 0f// network error mode description text size
    var netErrorDescText: String? = null// network error mode description text

    var failActionColor: Int = 0 // fail mode action text color
    var failActionTextSize: Float = 0f// fail mode action text size
    var failActionText: String? = null// fail mode action text

    var netErrorActionColor = 0 // network error mode action text color
    var netErrorActionTextSize: Float = 0f// network error mode action text size
    var netErrorActionText: String? = null// network error mode action text

    var otherDescTextColor: Int = 0
    var otherDescTextSize: Float = 0f
    var otherDescText: String? = null


    var otherActionColor: Int = 0
    var otherActionTextSize: Float = 0f
    var otherActionText: String? = null

    /**
     * Toggled opposite to the placeholder: shown for ShowMode.GONE and hidden for every other
     * non-null mode, so content and placeholder are not visible together.
     */
    private var relationView: View? = null

    fun setRelationView(view: View?) {
        relationView = view
    }

    var logoNetError: Int = 0
    var logoFail: Int = 0
    var logoBlank: Int = 0
    var logoOther: Int = 0

    /**
     * Read at click time, not at bind time, so it may be set before or after showWithMode.
     */
    private var onActionClickListener: (() -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = GONE
        mContext = context
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        // The layout is inflated into this view before any attribute is read, so mBind exists by
        // the time showWithMode runs.
        mBind = DefalutBlankLayoutBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.defalut_blank_layout, this))
        val ta: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BlankLayout)

        // Colours and dimensions fall back to the given defaults when the attribute is absent;
        // getDimension returns pixels, which is why showWithMode later applies sizes with
        // COMPLEX_UNIT_PX.
        bgColor = ta.getColor(R.styleable.BlankLayout_pageColor, mContext.resources.getColor(R.color.white))

        blankDescColor = ta.getColor(R.styleable.BlankLayout_blankDescColor, mContext.resources.getColor(R.color.c_1f2126))
        blankDescTextSize = ta.getDimension(R.styleable.BlankLayout_blankDescTextSize, DpUtils.dp2px(mContext, 15).toFloat())
        // hasValue separates an absent attribute, which gets the fallback text, from a present
        // one, which keeps whatever getString returns, including null.
        blankDescText = if (ta.hasValue(R.styleable.BlankLayout_blankDescText)) {
            ta.getString(R.styleable.BlankLayout_blankDescText)
        } else "\u6682\u65e0\u6536\u85cf"

        failDescColor = ta.getColor(R.styleable.BlankLayout_failDescColor, mContext.resources.getColor(R.color.c_1f2126))
        failDescTextSize = ta.getDimension(R.styleable.BlankLayout_failDescTextSize, DpUtils.dp2px(mContext, 15).toFloat())
        failDescText = if (ta.hasValue(R.styleable.BlankLayout_failDescText)) {
            ta.getString(R.styleable.BlankLayout_failDescText)
        } else "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"

        netErrorDescColor = ta.getColor(R.styleable.BlankLayout_netErrorDescColor, mContext.resources.getColor(R.color.c_1f2126))
        netErrorDescTextSize = ta.getDimension(R.styleable.BlankLayout_netErrorDescTextSize, DpUtils.dp2px(mContext, 15).toFloat())
        netErrorDescText = if (ta.hasValue(R.styleable.BlankLayout_netErrorDescText)) {
            ta.getString(R.styleable.BlankLayout_netErrorDescText)
        } else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"



        failActionColor = ta.getColor(R.styleable.BlankLayout_failActionColor, mContext.resources.getColor(R.color.c_2b6de5))
        failActionTextSize = ta.getDimension(R.styleable.BlankLayout_failActionTextSize, DpUtils.dp2px(mContext, 14).toFloat())
        failActionText = if (ta.hasValue(R.styleable.BlankLayout_failActionText)) {
            ta.getString(R.styleable.BlankLayout_failActionText)
        } else "\u91cd\u65b0\u52a0\u8f7d"

        netErrorActionColor = ta.getColor(R.styleable.BlankLayout_netErrorActionColor, mContext.resources.getColor(R.color.c_2b6de5))
        netErrorActionTextSize = ta.getDimension(R.styleable.BlankLayout_netErrorActionTextSize, DpUtils.dp2px(mContext, 14).toFloat())
        netErrorActionText = ta.getString(R.styleable.BlankLayout_netErrorActionText)
        netErrorActionText = if (ta.hasValue(R.styleable.BlankLayout_netErrorActionText)) {
            ta.getString(R.styleable.BlankLayout_netErrorActionText)
        } else "\u91cd\u65b0\u52a0\u8f7d"


        otherDescTextColor = ta.getColor(R.styleable.BlankLayout_otherDescColor, mContext.resources.getColor(R.color.c_1f2126))
        otherDescTextSize = ta.getDimension(R.styleable.BlankLayout_otherDescTextSize, DpUtils.dp2px(mContext, 16).toFloat())
        // With an empty fallback the OTHER description is skipped in showWithMode unless set, so
        // tvDesc keeps the text of the last mode shown.
        otherDescText = if (ta.hasValue(R.styleable.BlankLayout_otherDescText)) {
            ta.getString(R.styleable.BlankLayout_otherDescText)
        } else ""

        otherActionColor = ta.getColor(R.styleable.BlankLayout_otherActionColor, mContext.resources.getColor(R.color.c_2b6de5))
        otherActionTextSize = ta.getDimension(R.styleable.BlankLayout_otherActionTextSize, DpUtils.dp2px(mContext, 14).toFloat())
        // An empty fallback here keeps the OTHER action hidden unless this attribute or the field
        // is set.
        otherActionText = if (ta.hasValue(R.styleable.BlankLayout_otherActionText)) {
            ta.getString(R.styleable.BlankLayout_otherActionText)
        } else ""

        // Logos default to built-in drawables; showWithMode only applies ids above 0, so setting a
        // logo field to 0 leaves the previous image in place.
        logoBlank = ta.getResourceId(R.styleable.BlankLayout_logoBlank, R.drawable.icon_page_collection_empty)
        logoFail = ta.getResourceId(R.styleable.BlankLayout_logoFail, R.drawable.icon_page_fail)
        logoNetError = ta.getResourceId(R.styleable.BlankLayout_logoNetError, R.drawable.icon_page_net_error)
        logoOther = ta.getResourceId(R.styleable.BlankLayout_logoOther, R.drawable.icon_page_no_permission)

        // Must come after the last read; the TypedArray cannot be used once recycled.
        ta.recycle()

    }

    /**
     * Display modes of the page
     */
    enum class ShowMode {
        /**
         * GONE hides the placeholder and shows relationView; the other four pick which group of
         * fields fills the views.
         */
        GONE, BLANK, FAIL, NET_ERROR, OTHER
    }

    /**
     * Shows the layout in the given mode. paddingMode 0 and 1 select preset logo top margins,
     * any other value is used as the top margin in dp.
     */
    fun showWithMode(showMode: ShowMode?, paddingMode: Int? = 0): BlankLayout {
        // Background, logo margin and action handler are applied on every call, even when showMode
        // is null.
        mBind.root.setBackgroundColor(bgColor)
        // An empty listener still makes the root clickable, so taps on the placeholder are
        // consumed rather than passed to views beneath it.
        mBind.root.setOnClickListener {

        }
        when (showMode) {
            ShowMode.GONE -> {
                //隐藏
                mBind.root.visibility = GONE
                relationView?.visibility = VISIBLE
            }
            ShowMode.BLANK -> {
                //空
                mBind.root.visibility = VISIBLE
                relationView?.visibility = GONE

                // Empty or null text is skipped rather than cleared, so tvDesc keeps its previous
                // content; colour and size below are applied regardless.
                if (!TextUtils.isEmpty(blankDescText)) {
                    mBind.tvDesc.text = blankDescText
                }

                mBind.tvDesc.setTextColor(blankDescColor)
                mBind.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, blankDescTextSize)
                if (logoBlank > 0) {
                    mBind.ivLogo.setImageResource(logoBlank)

                }
                // BLANK never shows the action, whatever blankDescText or the action fields hold.
                mBind.tvAction.visibility = GONE
            }
            ShowMode.FAIL -> {
                // load failure
                mBind.root.visibility = VISIBLE
                relationView?.visibility = GONE
                if (!TextUtils.isEmpty(failDescText)) {
                    mBind.tvDesc.text = failDescText
                }

                mBind.tvDesc.setTextColor(failDescColor)
                mBind.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, failDescTextSize)
                if (logoFail > 0) {
                    mBind.ivLogo.setImageResource(logoFail)
                }
                // FAIL always makes the action visible; with empty failActionText it shows the old
                // tvAction text in the fail style.
                if (!TextUtils.isEmpty(failActionText)) {
                    mBind.tvAction.text = failActionText
                }

                mBind.tvAction.setTextColor(failActionColor)
                mBind.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, failActionTextSize)
                mBind.tvAction.visibility = VISIBLE
            }
            ShowMode.NET_ERROR -> {
                // network error
                mBind.root.visibility = VISIBLE
                relationView?.visibility = GONE
                if (!TextUtils.isEmpty(netErrorDescText)) {
                    mBind.tvDesc.text = netErrorDescText
                }
                mBind.tvDesc.setTextColor(netErrorDescColor)
                mBind.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, netErrorDescTextSize)
                if (logoNetError > 0) {
                    mBind.ivLogo.setImageResource(logoNetError)
                }
                // Same rule as FAIL: empty action text keeps the previous tvAction text while the
                // network-error colour and size are applied.
                if (!TextUtils.isEmpty(netErrorActionText)) {
                    mBind.tvAction.text = netErrorActionText
                }

                mBind.tvAction.setTextColor(netErrorActionColor)
                mBind.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, netErrorActionTextSize)
                mBind.tvAction.visibility = VISIBLE
            }
            ShowMode.OTHER -> {
                //自定义
                mBind.root.visibility = VISIBLE
                relationView?.visibility = GONE
                if (!TextUtils.isEmpty(otherDescText)) {
                    mBind.tvDesc.text = otherDescText
                }

                mBind.tvDesc.setTextColor(otherDescTextColor)
                mBind.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, otherDescTextSize)
                if (logoOther > 0) {
                    mBind.ivLogo.setImageResource(logoOther)
                }
                // Unlike FAIL and NET_ERROR, OTHER hides the action when its text is empty and
                // styles it only when shown.
                if (TextUtils.isEmpty(otherActionText)) {
                    mBind.tvAction.visibility = GONE
                } else {
                    mBind.tvAction.visibility = VISIBLE
                    mBind.tvAction.text = otherActionText
                    mBind.tvAction.setTextColor(otherActionColor)
                    mBind.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, otherActionTextSize)
                }

            }
            // A null mode changes no visibility or content, but the steps after the when still
            // run.
            null -> {
            }
        }
        // logo top margin
        val params = mBind.ivLogo.layoutParams as LinearLayout.LayoutParams
        // 0 and 1 are reserved for the presets, so a literal margin of 0 or 1 dp cannot be
        // requested; for example, 24 gives DpUtils.dp2px(mContext, 24), and null leaves the
        // current margin unchanged.
        when (paddingMode) {
            0 -> {
                params.topMargin = DpUtils.dp2px(mContext, 100)
            }
            1 -> {
                params.topMargin = DpUtils.dp2px(mContext, 48)
            }
            null -> {

            }
            else -> {
                params.topMargin = DpUtils.dp2px(mContext, paddingMode)
            }
        }

        // Rebound on each call and delegating to the stored callback, so a later
        // setOnActionClickListener takes effect without calling showWithMode again.
        mBind.tvAction.setOnClickListener {
            onActionClickListener?.invoke()
        }
        // Returning the view allows chaining after the mode is set.
        return this
    }

    /**
     * Passing null silences action clicks; the handler on tvAction stays but invokes nothing.
     */
    fun setOnActionClickListener(onActionClickListener: (() -> Unit)?) {
        this.onActionClickListener = onActionClickListener
    }
}
