/*
 * Selectable list entry: id and name are read-only, and only isSelect can be changed after
 * construction.
 */
package com.midarel.common.model

class ProjectFilterModel {
    val id = ""
    val name = ""
    var isSelect = false
}
