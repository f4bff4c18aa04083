/*
 * Holds an integer image value with a name and description for one service entry.
 */
package com.midarel.lingsi.model

class ServiceContentModel(
	var contentImage: Int,
	var name : String,
	var desc : String
)
