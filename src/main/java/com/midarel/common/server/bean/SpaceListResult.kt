/*
 * Holds one page of space items, with the total count, page number and page size.
 */
package com.midarel.common.server.bean

import java.util.ArrayList

data class SpaceListResult(val list: ArrayList<SpaceItem>, val total: Int, val page: Int, val size: Int)
