/*
 * Carries two Int totals alongside a list of PassRecordItem entries.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class PassRecordResult(val timesSum: Int, val personSum: Int, val list: List<PassRecordItem>) :
    Serializable
