package com.midarel.videoplayer.assist;

import android.os.Bundle;

import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.EventKey;
import com.midarel.videoplayer.event.InterEvent;

/**
 * Carries out the requests receivers send (BaseReceiver.requestPause, requestSeek ...) on the
 * player. A screen subclasses it to handle its own event codes as well, calling super first.
 */
public class OnAssistPlayEventHandler {

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
        if (assist == null) {
            return;
        }
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                assist.pause();
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                assist.resume();
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                if (bundle != null) {
                    assist.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case InterEvent.CODE_REQUEST_STOP:
                assist.stop();
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                // Again from the given position, else from where playback stopped.
                int position = bundle != null && bundle.containsKey(EventKey.INT_DATA)
                        ? bundle.getInt(EventKey.INT_DATA) : assist.getCurrentPosition();
                assist.rePlay(position);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                assist.rePlay(0);
                break;
            case InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE:
                // Only a request that names its source is played here; without one the screen
                // decides what to play.
                if (bundle != null && bundle.getSerializable(EventKey.SERIALIZABLE_DATA) instanceof DataSource) {
                    assist.stop();
                    assist.setDataSource((DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA));
                    assist.play();
                }
                break;
            default:
                // The screen's own codes are for its subclass.
                break;
        }
    }
}
