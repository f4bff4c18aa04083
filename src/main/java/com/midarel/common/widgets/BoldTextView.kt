package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView for titles: the text is drawn with a faux-bold stroke, which works with any typeface,
 * including the custom number typeface that has no bold face.
 */
class BoldTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The flag is set on the paint, so the typeface and size stay as they are and only the
        // strokes are thickened.
        paint.isFakeBoldText = true
    }
}
