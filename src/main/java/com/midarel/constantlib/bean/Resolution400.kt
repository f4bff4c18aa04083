/*
 * Offers codes 0, 1 and 2 with 2K, FHD and SD labels, so code 1 has a different label here than in
 * Resolution200.
 */
package com.midarel.constantlib.bean

import com.midarel.constantlib.R

class Resolution400 : Resolution {
    override fun resolutionList(): List<ResolutionItem> {
        return listOf(
            ResolutionItem(0, R.string.resolution_2k),
            ResolutionItem(1, R.string.resolution_fhd),
            ResolutionItem(2, R.string.resolution_sd)
        )
    }
}
