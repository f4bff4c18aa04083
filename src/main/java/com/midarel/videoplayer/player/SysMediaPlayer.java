/*
 * Drives one android.media.MediaPlayer through the same states and events as IjkPlayer.
 * setDataSource moves it to INITIALIZED and prepares asynchronously, onPrepared replays a kept
 * seek and start, and the other callbacks become player and error events. It departs from
 * IjkPlayer where MediaPlayer needs it. Speed goes through PlaybackParams and is applied only
 * while STARTED. A stop while preparing resets the player. A completion arriving in ERROR is
 * ignored. Position reads 0 once stopped, and getTcpSpeed is always 0.
 */
package com.midarel.videoplayer.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.view.Surface;

import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.BundlePool;
import com.midarel.videoplayer.event.EventKey;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.event.OnPlayerEventListener;

/**
 * Android's own MediaPlayer as a decoder (plan 0), the one a player falls back to with
 * switchDecoder(0). Same states and events as IjkPlayer; it measures no download speed.
 */
public class SysMediaPlayer extends BaseInternalPlayer {

    /**
     * Null only after destroy; setDataSource rebuilds it, so every other method checks for null
     * first.
     */
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    /**
     * Last requested state; STARTED here makes onPrepared start playback, while pause, stop, reset
     * or an error cancel that.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once prepared, 0 for none; setDataSource clears it, and onPrepared
     * clears it after use.
     */
    private int mStartSeekPos;
    /**
     * Volume and looping are reapplied by setDataSource; mSpeed is instead applied by applySpeed
     * each time playback starts or resumes.
     */
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private float mSpeed = 1.0f;
    private boolean mLooping;

    public SysMediaPlayer() {
        // Instance field initializers run before the constructor body, so the listener fields are
        // set when createPlayer attaches them.
        mMediaPlayer = createPlayer();
    }

    /**
     * Shared by the constructor and by setDataSource after destroy, so every MediaPlayer gets all
     * seven callbacks.
     */
    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mPreparedListener);
        player.setOnVideoSizeChangedListener(mSizeChangedListener);
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnInfoListener(mInfoListener);
        player.setOnSeekCompleteListener(mSeekCompleteListener);
        player.setOnBufferingUpdateListener(mBufferingUpdateListener);
        return player;
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        try {
            // A destroyed player is rebuilt; a live one is reset so the new source starts from
            // MediaPlayer's idle state.
            if (mMediaPlayer == null) {
                mMediaPlayer = createPlayer();
            } else {
                mMediaPlayer.reset();
            }
            // Drops a start or seek asked for on the previous source; a start() for this source
            // must come after this call.
            mTargetState = STATE_IDLE;
            mStartSeekPos = 0;
            setBufferPercentage(0);
            mMediaPlayer.setDataSource(dataSource.getData());
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            // Speed is not set here, since applySpeed needs STARTED; start() applies it once
            // playback begins.
            mMediaPlayer.setLooping(mLooping);
            // The INITIALIZED status and DATA_SOURCE_SET go out before prepareAsync, so listeners
            // see the source before onPrepared.
            updateStatus(STATE_INITIALIZED);
            Bundle bundle = BundlePool.obtain();
            bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any exception above, a null dataSource included, ends here: the ERROR status goes
            // out, then DATA_PROVIDER_ERROR with an empty bundle.
            updateStatus(STATE_ERROR);
            mTargetState = STATE_ERROR;
            submitErrorEvent(OnErrorEventListener.ERROR_EVENT_DATA_PROVIDER_ERROR, BundlePool.obtain());
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        // Example: setSpeed(1.5f) while PAUSED only stores 1.5f; resume() then sets STARTED, and
        // applySpeed passes 1.5f to MediaPlayer.
        applySpeed();
    }

    /** MediaPlayer takes a speed only once prepared, and a speed set while paused starts it. */
    private void applySpeed() {
        if (mMediaPlayer == null || getState() != STATE_STARTED) {
            return;
        }
        try {
            // Reads the current params and changes only the speed, so the other fields stay as
            // MediaPlayer has them.
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            mMediaPlayer.setPlaybackParams(params.setSpeed(mSpeed));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // This MediaPlayer cannot change speed; it keeps playing at its own.
        }
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    @Override
    public boolean isPlaying() {
        // False while idle, preparing, stopped, in error or destroyed, without asking MediaPlayer.
        return mMediaPlayer != null && isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 once STOPPED, whereas IjkPlayer still reads the position then.
        if (mMediaPlayer != null && isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            // MediaPlayer answers -1 for a live stream.
            return Math.max(0, mMediaPlayer.getDuration());
        }
        return 0;
    }

    @Override
    public long getTcpSpeed() {
        // No rate is measured for MediaPlayer, so callers always get 0.
        return 0;
    }

    @Override
    public void start() {
        // The target is set first, so a start made before preparing finishes is replayed by
        // onPrepared; from STARTED nothing happens and no event repeats.
        mTargetState = STATE_STARTED;
        int state = getState();
        if (mMediaPlayer != null && (state == STATE_PREPARED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE)) {
            mMediaPlayer.start();
            updateStatus(STATE_STARTED);
            // applySpeed must follow the STARTED status because it returns early in any other
            // state; the other way round, a stored speed would be ignored.
            applySpeed();
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
    }

    @Override
    public void start(int msc) {
        // Example: start(3000) while INITIALIZED stores 3000 for onPrepared; start(3000) while
        // PAUSED seeks now, then start() plays; start(0) while playing does nothing.
        if (isInPlaybackState()) {
            if (msc > 0) {
                seekTo(msc);
            }
        } else {
            mStartSeekPos = msc;
        }
        start();
    }

    @Override
    public void pause() {
        // Only a STARTED player is paused, but the target is set either way, so pause() while
        // preparing cancels a pending start.
        if (mMediaPlayer != null && getState() == STATE_STARTED) {
            mMediaPlayer.pause();
            updateStatus(STATE_PAUSED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void resume() {
        // Only a PAUSED player plays again, but the target becomes STARTED either way, so resume()
        // while preparing makes onPrepared start it.
        if (mMediaPlayer != null && getState() == STATE_PAUSED) {
            mMediaPlayer.start();
            updateStatus(STATE_STARTED);
            // Reapplies the stored speed, which may have changed while paused.
            applySpeed();
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
        mTargetState = STATE_STARTED;
    }

    @Override
    public void seekTo(int msc) {
        // In IDLE, STOPPED, ERROR or END the call does nothing and sends no SEEK_TO event.
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.seekTo(msc);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, msc);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        } else if (getState() == STATE_INITIALIZED) {
            mStartSeekPos = msc;
        }
    }

    @Override
    public void stop() {
        // The STOPPED state that follows is one start() does not accept, so playing again needs a
        // new setDataSource.
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.stop();
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        } else if (mMediaPlayer != null && getState() == STATE_INITIALIZED) {
            // MediaPlayer cannot stop while preparing: dropping the source stops it.
            mMediaPlayer.reset();
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
        mTargetState = STATE_STOPPED;
    }

    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            // MediaPlayer is left with no source, and IDLE means setDataSource is needed before
            // anything plays.
            mMediaPlayer.reset();
            updateStatus(STATE_IDLE);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
        }
        mTargetState = STATE_IDLE;
    }

    @Override
    public void destroy() {
        if (mMediaPlayer != null) {
            // After release the field is dropped: setters only store values, and getters return 0
            // or false until setDataSource builds a new MediaPlayer.
            mMediaPlayer.release();
            mMediaPlayer = null;
            updateStatus(STATE_END);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        }
        mTargetState = STATE_END;
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // PREPARED must be set before the replay below, since seekTo and start check the state
            // and would otherwise store or ignore the request again.
            updateStatus(STATE_PREPARED);
            Bundle bundle = BundlePool.obtain();
            // mp is the player that finished preparing; its size goes out as INT_ARG1 and
            // INT_ARG2.
            bundle.putInt(EventKey.INT_ARG1, mp.getVideoWidth());
            bundle.putInt(EventKey.INT_ARG2, mp.getVideoHeight());
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
            // A stored 0 means none, so no seek to 0 is sent; the value is cleared so a later
            // prepare does not reuse it.
            if (mStartSeekPos > 0) {
                seekTo(mStartSeekPos);
                mStartSeekPos = 0;
            }
            // Plays only if the last request was start or resume; otherwise the player stays
            // PREPARED.
            if (mTargetState == STATE_STARTED) {
                start();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Width and height go out under the same keys onPrepared uses.
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, width);
            bundle.putInt(EventKey.INT_ARG2, height);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // MediaPlayer also calls this after an error it did not handle; the error state stays.
            if (getState() == STATE_ERROR) {
                return;
            }
            // The target leaves STARTED as well; start() accepts PLAYBACK_COMPLETE and plays again
            // from it.
            updateStatus(STATE_PLAYBACK_COMPLETE);
            mTargetState = STATE_PLAYBACK_COMPLETE;
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        }
    };

    private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Three info codes are forwarded and return true; any other code, audio rendering
            // start included, returns false and sends nothing.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                    return true;
                default:
                    return false;
            }
        }
    };

    private final MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Sent after each completed seek, including the one onPrepared makes for a start
            // position.
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Stored before the event, so a listener reading getBufferPercentage sees the new
            // value.
            setBufferPercentage(percent);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, percent);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE, bundle);
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // The ERROR status goes out before the error event, and the target becomes ERROR so no
            // pending start runs.
            updateStatus(STATE_ERROR);
            mTargetState = STATE_ERROR;
            int eventCode;
            // The category comes from extra, not what. For example, extra MEDIA_ERROR_IO gives
            // ERROR_EVENT_IO, and any extra outside the four listed gives ERROR_EVENT_COMMON; the
            // raw values still go in the bundle.
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_IO:
                    eventCode = OnErrorEventListener.ERROR_EVENT_IO;
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    eventCode = OnErrorEventListener.ERROR_EVENT_UNSUPPORTED;
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    eventCode = OnErrorEventListener.ERROR_EVENT_TIMED_OUT;
                    break;
                default:
                    eventCode = OnErrorEventListener.ERROR_EVENT_COMMON;
                    break;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ERROR_WHAT, what);
            bundle.putInt(EventKey.INT_ERROR_EXTRA, extra);
            submitErrorEvent(eventCode, bundle);
            // Returning true marks the error as handled for MediaPlayer.
            return true;
        }
    };
}
