package com.midarel.common.utils

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * The field's text as it is, untrimmed.
 */
fun EditText.text(): String = text.toString()

fun EditText.clear() {
    setText("")
}

/**
 * Puts the cursor after the last character.
 */
fun EditText.setSelection() {
    // The text length is a valid cursor position, one past the last character.
    setSelection(text.length)
}

/**
 * Runs action when the keyboard's search key (or enter) is pressed.
 */
fun EditText.setOnSearchActionListener(action: () -> Unit) {
    // imeOptions is set so the keyboard shows a search key; it takes effect when the keyboard is
    // next shown.
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnterDown(event)) {
            action()
            true
        } else {
            false
        }
    }
}

/**
 * Runs action when the keyboard's done key (or enter) is pressed.
 */
fun EditText.setOnOKActionListener(action: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE || isEnterDown(event)) {
            action()
            true
        } else {
            false
        }
    }
}

private fun isEnterDown(event: KeyEvent?): Boolean =
    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN

/**
 * Calls block with the field after every change of its text.
 */
fun EditText.addAfterTextChangedListener(block: (EditText) -> Unit) {
    val editText = this
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs after every change, text set from code included. Changing the text inside block
            // calls it again.
            block(editText)
        }
    })
}

private fun EditText.addInputFilter(filter: InputFilter) {
    // Appended to the existing filters, which run in array order, so several limits can stack.
    filters = filters + filter
}

fun EditText.setMaxLength(maxLength: Int) {
    // Each call adds another LengthFilter; the smallest limit wins.
    addInputFilter(InputFilter.LengthFilter(maxLength))
}

/**
 * At most maxLength characters, spaces not counted; typing or pasting beyond that is cut.
 */
fun EditText.limitLengthWithoutSpace(maxLength: Int) {
    addInputFilter(InputFilter { source, start, end, dest, dstart, dend ->
        val kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length)
        var room = maxLength - kept.count { it != ' ' }
        if (room <= 0) {
            // An empty result rejects the whole insertion once the limit is reached.
            return@InputFilter ""
        }
        val result = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c != ' ') {
                // Spaces go in even with no room left; copying stops at the first non-space past
                // the limit. With limit 5 and "ab c" kept, pasting "d e f" inserts "d e ".
                if (room == 0) break
                room--
            }
            result.append(c)
        }
        // Null accepts the source unchanged, keeping its spans.
        if (result.length == end - start) null else result
    })
}

/**
 * Accepts an edit only when the whole resulting text matches regex; an empty field is always
 * allowed.
 */
fun EditText.filterByRegex(regex: String) {
    val pattern = Regex(regex)
    addInputFilter(InputFilter { source, start, end, dest: Spanned, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
            dest.subSequence(dend, dest.length)
        // Returning the replaced part of dest undoes the edit. An empty result is let through so
        // the field can always be cleared.
        if (result.isEmpty() || pattern.matches(result)) null else dest.subSequence(dstart, dend)
    })
}

/**
 * Line breaks typed or pasted into the field are dropped.
 */
fun EditText.disableEnter() {
    addInputFilter(InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        // Null leaves input without line breaks as it is.
        if (text.any { it == '\n' || it == '\r' }) text.filter { it != '\n' && it != '\r' } else null
    })
}
