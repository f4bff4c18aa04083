/*
 * Declares an empty interface with no members and no inherited capabilities.
 */
package com.midarel.lingsi.ui.imainviews

interface IWorkOrderDetailActivityView {
}
