/*
 * Wraps one optional InnerPerson, which may be null.
 */
package com.midarel.common.model

data class InnerApp(
    val person: InnerPerson?
)
