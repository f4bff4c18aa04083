/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.midarel.lingsi.ui.imainviews

interface IEmptyActivityView {

}
