/*
 * Adds no members of its own; an implementer needs only toast and progress-dialog support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IAuthApproveFingerIdentifyActivityView : IToast, IProgressDialog
