/*
 * Declares an empty view contract that adds no methods or supertypes.
 */
package com.midarel.lingsi.ui.imainviews

interface ICaptureCollectView {
}
