/*
 * Declares the audio and video settings a screen must reflect: stream mode, resolution, mirror
 * mode, microphone, speaker and corridor mode, plus intent, toast and progress-dialog support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.constantlib.bean.Resolution

interface ICameraAudioVideoSettingView : IActivityIntent, IToast, IProgressDialog {
    fun updateStreamMode(mode: String)
    /**
     * Passes the whole Resolution bean together with a separate Int for the current choice.
     */
    fun updateResolution(resolution: Resolution, currentResolution: Int)
    fun updateMirrorMode(mode: String)
    /**
     * The microphone and the speaker each get an on/off flag and an Int level in one call.
     */
    fun updateMicState(micState: Boolean, micValue: Int)
    fun updateSpeakerState(speakerState: Boolean, speakerValue: Int)
    fun updateCorridorMode(corridorMode: Boolean)

}
