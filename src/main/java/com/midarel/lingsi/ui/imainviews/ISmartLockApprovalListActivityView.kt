/*
 * Declares an interface with no members and no supertypes, so implementing it adds no obligations.
 */
package com.midarel.lingsi.ui.imainviews

interface ISmartLockApprovalListActivityView {

}
