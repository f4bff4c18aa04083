package com.midarel.common.widgets

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

/**
 * Base the screens extend to follow a refresh header as it is pulled (onHeaderMoving), for
 * SmartRefreshLayout.setOnMultiPurposeListener. OnMultiPurposeListener holds only that callback
 * here, so there is nothing to give a default to: subclasses implement onHeaderMoving.
 */
abstract class SimpleMultiPurposeListener : OnMultiPurposeListener
