package com.midarel.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps view enabled exactly while every one of the fields holds some non-blank text; one watcher
 * goes on each field.
 */
class EditTextWatcher(private val view: View, private val editTexts: Array<out EditText>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Each edit rechecks every field, not just the edited one, and trim makes a field of only
     * spaces count as empty.
     */
    override fun afterTextChanged(s: Editable?) {
        view.isEnabled = editTexts.all { it.text.toString().trim().isNotEmpty() }
    }
}
