/*
 * A labelled row widget that shows a key, an optional description, and on the right either a value
 * field with an arrow or a switch image. The constructor inflates the layout, reads the
 * CommonTextLabelView attributes, and applies them through the same setters callers use later:
 * setDividerMode, setValueEditable and isSwitchOn. In switch mode the value field and arrow are
 * hidden and the value attributes are ignored. The layout must be inflated before any setter runs,
 * because every setter looks its child views up by id.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.midarel.common.R
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.text
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone

/**
 * Holds no row state of its own except isSwitchOn; everything else lives in the inflated child
 * views.
 */
class CommonTextLabelView : RelativeLayout {

    /**
     * Lazy lookups work because they are first read after the constructor has inflated the layout.
     */
    val keyView: TextView by lazy { findViewById<TextView>(R.id.nameTv) }

    val valueView: TextView by lazy { findViewById<TextView>(R.id.valueTv) }

    val descView: TextView by lazy { findViewById<TextView>(R.id.descTv) }

    val switchView: View by lazy { findViewById<View>(R.id.switcher) }

    /**
     * Numeric divider modes matched against the DividerMode attribute; setDividerMode compares
     * them with greater-than, not equality.
     */
    object DividerMode {
        val NONE = 0
        val TOP = 1
        val BOTTOM = 2
    }

    /**
     * DensityUtil is initialised before the sp2px defaults below are computed. The layout is
     * inflated before isSwitchOn is assigned, because its setter needs the switcher view.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null) {
            DensityUtil.init(context.applicationContext)
        }
        RelativeLayout.inflate(context, R.layout.common_text_label_layout, this)

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.CommonTextLabelView)
        // With no attribute or no context the mode is -1, which setDividerMode treats like NONE
        // and hides both lines.
        var dividerMode = typedArray?.getInt(R.styleable.CommonTextLabelView_DividerMode, -1) ?: -1

        // The arrow defaults to shown when the attribute is absent, but to hidden when there is no
        // context to read attributes from.
        val isShowRightArrow = typedArray?.getBoolean(R.styleable.CommonTextLabelView_isShowRightArrow, true) ?: false

        var keyText = typedArray?.getString(R.styleable.CommonTextLabelView_keyText)

        var keyTextColor = typedArray?.getColorStateList(R.styleable.CommonTextLabelView_keyTextColor)
                ?: ColorStateList.valueOf(Color.BLACK)
        var keyTextSize = typedArray?.getDimensionPixelSize(R.styleable.CommonTextLabelView_keyTextSize, DensityUtil.sp2px(15f).toInt())
                ?: DensityUtil.sp2px(15f).toInt()

        var valueText = typedArray?.getString(R.styleable.CommonTextLabelView_valueText)
        var valueTextColor = typedArray?.getColorStateList(R.styleable.CommonTextLabelView_valueTextColor)
                ?: ColorStateList.valueOf(Color.BLACK)
        var valueTextSize = typedArray?.getDimensionPixelSize(R.styleable.CommonTextLabelView_valueTextSize, DensityUtil.sp2px(12f).toInt())
                ?: DensityUtil.sp2px(12f).toInt()
        var isShowSwitch = typedArray?.getBoolean(R.styleable.CommonTextLabelView_isShowSwitch, false) ?: false
        // Assigning the property runs its setter, so the switcher background is set here even if
        // the switch is never shown.
        isSwitchOn = typedArray?.getBoolean(R.styleable.CommonTextLabelView_isSwitchOn, false) ?: false

        val rightArrowSrc = typedArray?.getDrawable(R.styleable.CommonTextLabelView_rightArrowSrc)
        if (rightArrowSrc != null) {
            findViewById<ImageView>(R.id.rightArrow).setImageDrawable(rightArrowSrc)
        }

        if (typedArray != null) {
            val isShowDesc = typedArray.getBoolean(R.styleable.CommonTextLabelView_isShowDesc, false)
            visibleOrGone(findViewById<TextView>(R.id.descTv), isShowDesc)
        }

        val descText = typedArray?.getString(R.styleable.CommonTextLabelView_descText)
        if (descText != null) {
            findViewById<TextView>(R.id.descTv).text = descText
        }

        var isValueEditable = typedArray?.getBoolean(R.styleable.CommonTextLabelView_valueEditable, false) ?: false
        var valueHint = typedArray?.getString(R.styleable.CommonTextLabelView_valueHint)
        var valueHintTextColor = typedArray?.getColorStateList(R.styleable.CommonTextLabelView_valueHintTextColor)
                ?: ColorStateList.valueOf(Color.BLACK)

        // Recycled only after every attribute has been read; the values applied below are local
        // copies.
        typedArray?.recycle()
        setDividerMode(dividerMode)
        findViewById<TextView>(R.id.nameTv).text = keyText
        findViewById<TextView>(R.id.nameTv).setTextColor(keyTextColor)
        findViewById<TextView>(R.id.nameTv).setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize.toFloat())

        // Switch mode replaces the value field and arrow, so valueText, the hint and editability
        // are not applied.
        if (isShowSwitch) {
            gone(findViewById<EditText>(R.id.valueTv))
            gone(findViewById<ImageView>(R.id.rightArrow))
            visible(findViewById<View>(R.id.switcher))
        } else {
            findViewById<EditText>(R.id.valueTv).setText(valueText)
            findViewById<EditText>(R.id.valueTv).setTextColor(valueTextColor)
            findViewById<EditText>(R.id.valueTv).setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize.toFloat())
            if (isShowRightArrow) {
                visible(findViewById<ImageView>(R.id.rightArrow))
            } else {
                gone(findViewById<ImageView>(R.id.rightArrow))
            }
            setValueEditable(isValueEditable)
            findViewById<EditText>(R.id.valueTv).hint = valueHint
            findViewById<EditText>(R.id.valueTv).setHintTextColor(valueHintTextColor)
        }
        requestLayout()
        invalidate()
    }

    public fun setRightArrowVisibility(isVisible: Boolean) {
        visibleOrGone(findViewById<ImageView>(R.id.rightArrow), isVisible)
    }

    /**
     * Editable fields take focus and, on click, move the cursor to the end of their text.
     * Read-only fields give up focus and pass clicks to the row.
     */
    fun setValueEditable(isEditable: Boolean) {
        findViewById<EditText>(R.id.valueTv).isFocusable = isEditable
        findViewById<EditText>(R.id.valueTv).isFocusableInTouchMode = isEditable
        if (isEditable) {
            findViewById<EditText>(R.id.valueTv).setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    findViewById<EditText>(R.id.valueTv).setSelection(findViewById<EditText>(R.id.valueTv).text().length)
                }
            })
        } else {
            findViewById<EditText>(R.id.valueTv).clearFocus()
            // Read-only value: forward clicks to the whole label
            findViewById<EditText>(R.id.valueTv).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // Fires the row's own click listener, so a tap on the value behaves like a tap
                    // anywhere on the row.
                    performClick()
                }
            })

        }
    }

    /**
     * The keyView property already produces a JVM getKeyView, so these accessors are renamed for
     * Java callers to avoid a signature clash.
     */
    @JvmName("keyViewOf") public fun getKeyView(): TextView {
        return keyView
    }

    /**
     * Looks the view up directly instead of through valueView, so the value field is returned
     * typed as an EditText.
     */
    @JvmName("valueViewOf") public fun getValueView(): EditText {
        return findViewById(R.id.valueTv)
    }

    @JvmName("descViewOf") public fun getDescView(): TextView {
        return descView
    }

    @JvmName("switchViewOf") public fun getSwitchView(): View {
        return switchView
    }

    /**
     * Worked values: 3 shows both lines, 2 shows only the bottom line, 1 shows only the top line,
     * and 0 or -1 hides both. The middle branches only make a line visible and do not hide the
     * other one.
     */
    fun setDividerMode(dividerMode: Int) {
        // Values above BOTTOM show both divider lines
        if (dividerMode > DividerMode.BOTTOM) {
            visible(findViewById<View>(R.id.bottomLine))
            visible(findViewById<View>(R.id.topLine))
        } else if (dividerMode > DividerMode.TOP) {
            visible(findViewById<View>(R.id.bottomLine))
        } else if (dividerMode > DividerMode.NONE) {
            visible(findViewById<View>(R.id.topLine))
        } else {
            gone(findViewById<View>(R.id.bottomLine))
            gone(findViewById<View>(R.id.topLine))
        }
    }

    /**
     * The backing field starts false without running the setter. Each later assignment swaps the
     * switcher's background drawable and notifies no listener.
     */
    var isSwitchOn: Boolean = false
        set(value) {
            if (value) {
                findViewById<View>(R.id.switcher).background = ContextCompat.getDrawable(context, R.drawable.ic_icon_switch_on)
            } else {
                findViewById<View>(R.id.switcher).background = ContextCompat.getDrawable(context, R.drawable.ic_icon_switch_off)
            }
            field = value
        }
        get() = field
}
