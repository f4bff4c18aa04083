/*
 * A form row for one template field: it shows the field name, writes each edit of its text box
 * back into template.value, and notifies dataChangedListener after every change. The host calls
 * onLastViewAttached on the final row and checkDataReady to decide whether the field is complete.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.invisible
import com.midarel.common.utils.text
import com.midarel.lingsi.R

class NumberInputLayout(context: Context, template: Template, dataChangedListener: DataChangedListener?) : ConstraintLayout(context), CustomLayoutAttachListener {
    var template = template
    var dataChangedListener = dataChangedListener
    init {
        inflate(context, R.layout.hidden_danger_number_input_layout, this)
        findViewById<TextView>(R.id.keyTv).text = template.name
        // The hint is built from the template name.
        findViewById<EditText>(R.id.valueEt).hint = String.format("请输入%s", template.name)
        findViewById<EditText>(R.id.valueEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty input sets the value to null so checkDataReady sees the field as unfilled.
                if (findViewById<EditText>(R.id.valueEt).text().length > 0) {
                    this@NumberInputLayout.template.value = findViewById<EditText>(R.id.valueEt).text()
                } else {
                    this@NumberInputLayout.template.value = null
                }
                // Fires on every text change, including the initial setText below.
                this@NumberInputLayout.dataChangedListener?.onDataChange()
            }

        })
        // Only required == 1 hides the optional marker; any other value shows it.
        findViewById<TextView>(R.id.requireTv).text = if (template.required == 1) "" else "(选填)"
        // Runs after the watcher is attached, so restoring a saved value also writes it back and
        // notifies the listener.
        template.value?.apply {
            findViewById<EditText>(R.id.valueEt).setText(this.toString())
        }
    }

    override fun onLastViewAttached() {
        // Hides the divider under the last row.
        findViewById<View>(R.id.line).invisible()
    }

    override fun checkDataReady(): Boolean {
        // Ready when required is 0 or the field holds any text, since empty input leaves value
        // null.
        return template.required == 0 || template.value != null
    }
}
