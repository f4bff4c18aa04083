/*
 * Immutable pair of a tab's type key and its display title.
 */
package com.midarel.lingsi.model

data class AlarmTabItem(val type: String, val title: String)
