/*
 * Optional hooks for starting an activity for a result and setting a result; every default body
 * does nothing.
 */
package com.midarel.common.iwidget

import android.content.Intent

interface IActivityIntentResult {
    fun startACForResult(intent: Intent, requestCode: Int) {

    }

    fun setIntentResult(resultCode: Int) {

    }


    fun setIntentResult(
        resultCode: Int,
        data: Intent?
    ) {

    }
}
