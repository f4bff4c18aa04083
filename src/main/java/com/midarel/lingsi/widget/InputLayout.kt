/*
 * Builds one form row that edits the text value of a single `Template`. It inflates the row layout
 * and fills the label, hint and optional marker from the template. For `inputs` (50 characters)
 * and `multiInputs` (200 characters), each edit is written back into `template.value` and the
 * listener is notified. The host reads `checkDataReady` to validate the row and calls
 * `onLastViewAttached` to hide the divider on the final row.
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
import com.midarel.common.utils.setMaxLength
import com.midarel.common.utils.text
import com.midarel.lingsi.R

class InputLayout(
    context: Context,
    var template: Template,
    var dataChangedListener: DataChangedListener?
) :
    ConstraintLayout(context), CustomLayoutAttachListener {

    override fun checkDataReady(): Boolean {
        // A row counts as optional only when `required` is 0. Any other value needs a non-null
        // value.
        return template.required == 0 || template.value != null
    }

    override fun onLastViewAttached() {
        findViewById<View>(R.id.line).invisible()
    }

    init {
        inflate(context, R.layout.hidden_danger_text_input_layout, this)
        findViewById<TextView>(R.id.keyTv).text = template.name
        findViewById<EditText>(R.id.valueEt).hint = "请输入${template.name}"
        // Only `required == 1` hides the "(选填)" suffix. Every other value, 0 included, shows it.
        findViewById<TextView>(R.id.requireTv).text = if (template.required == 1) "" else "(选填)"
        // Other types get neither a length limit nor a watcher, so edits never reach
        // `template.value`.
        if (template.type == "inputs") {
            findViewById<EditText>(R.id.valueEt).setMaxLength(50)
            findViewById<EditText>(R.id.valueEt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Cleared text is stored as null rather than an empty string, so a required
                    // row stops passing `checkDataReady`.
                    if (findViewById<EditText>(R.id.valueEt).text().length > 0) {
                        template.value = findViewById<EditText>(R.id.valueEt).text()
                    } else {
                        template.value = null
                    }
                    dataChangedListener?.onDataChange()
                }
            })
        } else if (template.type == "multiInputs") {
            findViewById<EditText>(R.id.valueEt).setMaxLength(200)
            findViewById<EditText>(R.id.valueEt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (findViewById<EditText>(R.id.valueEt).text().length > 0) {
                        template.value = findViewById<EditText>(R.id.valueEt).text()
                    } else {
                        template.value = null
                    }
                    dataChangedListener?.onDataChange()
                }

            })
        }
        // This runs after the watcher is registered, so `setText` triggers `afterTextChanged`
        // once. That call re-stores the value as text and calls `onDataChange`.
        template.value?.let {
            findViewById<EditText>(R.id.valueEt).setText("$it")
        }
    }
}
