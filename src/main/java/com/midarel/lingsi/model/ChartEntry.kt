/*
 * Chart Entry that also carries an integer index alongside x and y.
 */
package com.midarel.lingsi.model

import com.github.mikephil.charting.data.Entry

class ChartEntry : Entry {

    var index: Int = 0

    constructor(index:Int,x: Float, y: Float) : super(x, y) {
        this.index = index
    }

}
