/*
 * Supplies a new HiddenDangerDetailTempContentAdapter on each invocation, so no two callers share
 * one adapter instance.
 */
package com.midarel.lingsi.ui.activity

import com.midarel.common.adapter.HiddenDangerDetailTempContentAdapter

internal object CommonTempAdapterProvider : () -> HiddenDangerDetailTempContentAdapter {
    override fun invoke(): HiddenDangerDetailTempContentAdapter {
        return HiddenDangerDetailTempContentAdapter()
    }

}
