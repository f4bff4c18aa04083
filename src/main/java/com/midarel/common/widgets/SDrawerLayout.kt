/*
 * Subclasses DrawerLayout, adding only the three standard view constructors, so it can be created
 * from code or inflated from layouts.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.drawerlayout.widget.DrawerLayout

class SDrawerLayout : DrawerLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)
}
