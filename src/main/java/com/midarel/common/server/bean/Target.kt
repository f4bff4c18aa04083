/*
 * Plain data class pairing an image URL string with a name.
 */
package com.midarel.common.server.bean

data class Target(val imageUrl: String, val name: String)
