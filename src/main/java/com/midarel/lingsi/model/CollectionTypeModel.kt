/*
 * Selectable collection type; isSelected is mutable and starts false.
 */
package com.midarel.lingsi.model

data class CollectionTypeModel(val title: String, val type: String, var isSelected: Boolean = false)
