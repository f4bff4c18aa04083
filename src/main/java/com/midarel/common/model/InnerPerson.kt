/*
 * Holds a single nullable name, so consumers must handle its absence.
 */
package com.midarel.common.model

data class InnerPerson(
    val name: String?
)
