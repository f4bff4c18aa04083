/*
 * Declares a weather disaster alarm fragment view whose title, description, position and time
 * setters all take nullable strings.
 */
package com.midarel.lingsi.ui.imainviews

interface IAlarmDetailWeatherDisasterFragmentView : IBaseBusinessView {
    fun setDisasterTitle(title: String?)
    fun setDisasterDesc(desc: String?)
    fun setPosition(position: String?)
    fun setTime(time: String?)
}
