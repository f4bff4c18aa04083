/*
 * A labeled text field built from an inflated layout holding a label, an EditText and a clear
 * icon. The label, hint and hint color come from XML attributes, and the clear icon shows only
 * while the field has text. Every text change, whether typed or set in code, reaches the single
 * textChangedListener.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.midarel.common.R
import com.midarel.common.utils.clear
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone

open class IpLabelEditView : ConstraintLayout {

    var textChangedListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.ip_edit_label_layout, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IPLabelEditView)
        val labelText = typedArray?.getString(R.styleable.IPLabelEditView_labelKey)
        val hintText = typedArray?.getString(R.styleable.IPLabelEditView_android_hint)
        // Without android:textColorHint, the hint is drawn in black.
        val hintTextColors = typedArray?.getColorStateList(R.styleable.IPLabelEditView_android_textColorHint)
                ?: ColorStateList.valueOf(Color.BLACK)
        typedArray?.recycle()
        findViewById<TextView>(R.id.label_name).text = labelText
        findViewById<EditText>(R.id.label_value).hint = hintText
        findViewById<EditText>(R.id.label_value).setHintTextColor(hintTextColors)

        findViewById<EditText>(R.id.label_value).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, including setText from setValue, so the icon's visibility
                // and the callback follow changes made in code too.
                findViewById<ImageView>(R.id.clear_iv).visibleOrGone(findViewById<EditText>(R.id.label_value).text().isNotEmpty())
                textChangedListener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        findViewById<ImageView>(R.id.clear_iv).setOnClickListener {
            findViewById<EditText>(R.id.label_value).clear()
        }

        requestLayout()
        invalidate()
    }

    fun getValue(): String {
        return findViewById<EditText>(R.id.label_value).text()
    }

    fun setValue(text: String?) {
        findViewById<EditText>(R.id.label_value).setText(text)
    }

    /**
     * Replaces any previous listener rather than adding another; only one is kept.
     */
    fun addTextChangedListener(listener: () -> Unit) {
        this.textChangedListener = listener
    }

    fun clearValue() {
        findViewById<EditText>(R.id.label_value).clear()
    }

    fun getValueView(): EditText {
        return findViewById(R.id.label_value)
    }

    /**
     * The field's text and its EditText as properties, as the Kotlin callers read them.
     */
    var value: String
        /**
         * JvmName is needed because this property's default accessors, getValue and setValue,
         * would clash on the JVM with the explicit methods above. valueView's default getter
         * likewise clashes with getValueView.
         */
        @JvmName("valueText") get() = getValue()
        @JvmName("setValueText") set(text) = setValue(text)

    val valueView: EditText
        @JvmName("valueEditText") get() = getValueView()
}
