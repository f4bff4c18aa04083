/*
 * Single-method callback; onSuccess() carries no data and returns nothing.
 */
package com.midarel.common.callback

interface IOnTaskSuccessListener {
    fun onSuccess()
}
