/*
 * Inflates the live video page layout with no parent, then attaches orientation and speaker click
 * listeners that reach the activity through this factory; each call builds a fresh view.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

import com.midarel.lingsi.R

internal class LiveLayoutFactory(val activity: RelationAlarmDetailActivity) : () -> View {
    override fun invoke(): View {
        val video = activity.layoutInflater.inflate(R.layout.page_alarm_detail_live_layout, null)
        video.findViewById<View>(R.id.orientation_iv).setOnClickListener(OrientationClickListener(this))
        video.findViewById<View>(R.id.speaker_iv).setOnClickListener(SpeakerClickListener(this))
        return video
    }

}
