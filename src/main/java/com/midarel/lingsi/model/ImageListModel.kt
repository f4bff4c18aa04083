/*
 * Groups a list of image strings under one optional date, and the whole object is serializable.
 */
package com.midarel.lingsi.model

import java.io.Serializable
import java.util.ArrayList

class ImageListModel: Serializable {

	var date : String? = null
	var list : ArrayList<String> = ArrayList()
}
