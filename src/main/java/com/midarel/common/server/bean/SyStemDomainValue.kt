/*
 * Wraps a mutable list of category strings in a data class.
 */
package com.midarel.common.server.bean

import java.util.ArrayList

data class SyStemDomainValue(val categories: ArrayList<String>)
