/*
 * Empty class with no members or behaviour of its own.
 */
package com.midarel.lingsi.ui.imainviews

class IEmptyView {
}
