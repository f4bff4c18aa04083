/*
 * Contact and name strings compared by value; the constructor takes contact first.
 */
package com.midarel.common.server.bean

data class Principal(val contact: String, val name: String)
