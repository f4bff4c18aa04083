/*
 * Offers codes 0, 1 and 2, labelled by the FHD, HD and SD string resources, in that order.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

class Resolution200 : Resolution {
    override fun resolutionList(): List<ResolutionItem> {
        return listOf(
            ResolutionItem(0, R.string.resolution_fhd),
            ResolutionItem(1, R.string.resolution_hd),
            ResolutionItem(2, R.string.resolution_sd)
        )
    }
}
