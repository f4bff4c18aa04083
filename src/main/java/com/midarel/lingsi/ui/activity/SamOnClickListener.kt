/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class SamOnClickListener constructor(private val function: (view: View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
