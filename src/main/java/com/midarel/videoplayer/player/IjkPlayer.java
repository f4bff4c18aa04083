/*
 * Wraps one IjkMediaPlayer behind the IPlayer calls. State goes to INITIALIZED in setDataSource,
 * to PREPARED in the asynchronous prepare callback, then to STARTED, PAUSED, STOPPED,
 * PLAYBACK_COMPLETE, ERROR or END. Each caller-facing method checks that state before touching the
 * native player, so a call made at the wrong time is dropped, or, for start and seek while
 * preparing, kept in mTargetState and mStartSeekPos. The listener fields are where native
 * callbacks come back in: onPrepared replays the kept seek and start, and the others become events
 * sent through the base class. Surface, volume, speed and looping are held in fields so a rebuilt
 * or reused native player gets them again.
 */
package com.midarel.videoplayer.player;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;

import com.midarel.videoplayer.config.DecoderPlan;
import com.midarel.videoplayer.config.PlayerConfig;
import com.midarel.videoplayer.config.PlayerLibrary;
import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.BundlePool;
import com.midarel.videoplayer.event.EventKey;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.event.OnPlayerEventListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The ijkplayer decoder (plan 100), used for the cameras' live, playback and record streams.
 * It turns IjkMediaPlayer's callbacks into the player's states and events, and remembers what is
 * asked before the source is prepared (start, a start position) to do it once it is.
 */
public class IjkPlayer extends BaseInternalPlayer {

    /**
     * Plan id that init registers this class under; the same number selects it as a decoder plan.
     */
    public static final int PLAN_ID = 100;

    /**
     * Null only after destroy; setDataSource then builds a new one, which is why every other
     * method checks for null first.
     */
    private IjkMediaPlayer mMediaPlayer;
    private Surface mSurface;
    /** What the caller last asked for: STATE_STARTED means play as soon as prepared. */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once prepared; 0 means no pending seek. onPrepared clears it after
     * use, and setDataSource clears it too, so a position given before a source is set is lost.
     */
    private int mStartSeekPos;
    /**
     * Settings that outlive a native player: each setter stores its value here and forwards it to
     * the live player if there is one, and setDataSource reapplies all of them to the new source.
     */
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private float mSpeed = 1.0f;
    private boolean mLooping;

    /** Adds the ijkplayer plan to PlayerConfig; players pick it with setDefaultPlanId(100). */
    public static void init(Context context) {
        PlayerLibrary.init(context);
        PlayerConfig.addDecoderPlan(new DecoderPlan(PLAN_ID, IjkPlayer.class.getName(), "ijkplayer"));
    }

    public IjkPlayer() {
        // Instance field initializers run before the constructor body, so the listener fields
        // below are already assigned when createPlayer attaches them.
        mMediaPlayer = createPlayer();
    }

    /**
     * Builds a native player with all seven callbacks attached; both the constructor and
     * setDataSource after destroy use it, so both get the same wiring.
     */
    private IjkMediaPlayer createPlayer() {
        IjkMediaPlayer player = new IjkMediaPlayer();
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
            // A destroyed player is rebuilt; a live one is reset first so it leaves whatever state
            // the previous source left it in before taking the new source.
            if (mMediaPlayer == null) {
                mMediaPlayer = createPlayer();
            } else {
                mMediaPlayer.reset();
            }
            // Forgets a start or seek asked for on the previous source, so a start() meant for
            // this source must come after this call.
            mTargetState = STATE_IDLE;
            mStartSeekPos = 0;
            setBufferPercentage(0);
            // Any exception from here on, including from a null dataSource or getData(), skips the
            // rest and goes to the catch block.
            mMediaPlayer.setDataSource(dataSource.getData());
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
            mMediaPlayer.setSpeed(mSpeed);
            mMediaPlayer.setLooping(mLooping);
            // The INITIALIZED status and DATA_SOURCE_SET go out before prepareAsync, so listeners
            // learn of the source before onPrepared can arrive.
            updateStatus(STATE_INITIALIZED);
            Bundle bundle = BundlePool.obtain();
            bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
            // Returns at once; mPreparedListener moves the state to PREPARED later.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // The ERROR status goes out before DATA_PROVIDER_ERROR, whose bundle is empty; the
            // target is set as well, so a later onPrepared does not start playback.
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
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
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
        // Answers false without asking the native player once it is destroyed or after an error.
        return mMediaPlayer != null && getState() != STATE_ERROR && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // Unlike getDuration, this still reads the position while STOPPED; in IDLE, INITIALIZED,
        // ERROR or END it returns 0.
        if (mMediaPlayer != null && (isInPlaybackState() || getState() == STATE_STOPPED)) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (mMediaPlayer != null && isInPlaybackState()) {
            // The native long duration is narrowed to int milliseconds.
            return (int) mMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public long getTcpSpeed() {
        // 0 once destroyed.
        return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
    }

    @Override
    public void start() {
        // The target is set first, so a start while IDLE or INITIALIZED is remembered and replayed
        // by onPrepared; from STARTED nothing happens and no event repeats.
        mTargetState = STATE_STARTED;
        int state = getState();
        if (mMediaPlayer != null && (state == STATE_PREPARED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE)) {
            mMediaPlayer.start();
            // The status change goes out before PLAYER_EVENT_ON_START.
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
    }

    @Override
    public void start(int msc) {
        // Example: start(5000) while INITIALIZED stores 5000 and onPrepared seeks there before
        // starting; start(5000) while PAUSED seeks now and start() plays; start(0) while playing
        // skips the seek and changes nothing.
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
        // preparing cancels an earlier start and onPrepared leaves the player PREPARED.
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
        // while preparing makes onPrepared start playback.
        if (mMediaPlayer != null && getState() == STATE_PAUSED) {
            mMediaPlayer.start();
            updateStatus(STATE_STARTED);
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
            // Still preparing: the position is taken up once prepared.
            mStartSeekPos = msc;
        }
    }

    @Override
    public void stop() {
        int state = getState();
        // Also stops a player that is still preparing. Afterwards the state is STOPPED, which
        // start() does not accept, so playing again needs a new setDataSource.
        if (mMediaPlayer != null && (state == STATE_INITIALIZED || isInPlaybackState())) {
            mMediaPlayer.stop();
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
        mTargetState = STATE_STOPPED;
    }

    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            // The native player is left with no source, and the IDLE state means setDataSource is
            // needed before anything plays.
            mMediaPlayer.reset();
            updateStatus(STATE_IDLE);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
        }
        mTargetState = STATE_IDLE;
    }

    @Override
    public void destroy() {
        if (mMediaPlayer != null) {
            // After release the field is dropped: later setters only store their values, and
            // getters return 0 or false until setDataSource builds a new player.
            mMediaPlayer.release();
            mMediaPlayer = null;
            updateStatus(STATE_END);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        }
        mTargetState = STATE_END;
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED must be set before the replay below, because seekTo and start both check
            // the state and would otherwise store or ignore the request again.
            updateStatus(STATE_PREPARED);
            Bundle bundle = BundlePool.obtain();
            // Width and height go out as INT_ARG1 and INT_ARG2, the same keys the size-change
            // event uses.
            bundle.putInt(EventKey.INT_ARG1, mMediaPlayer.getVideoWidth());
            bundle.putInt(EventKey.INT_ARG2, mMediaPlayer.getVideoHeight());
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
            // A stored 0 means none, so no seek to 0 is sent; the value is cleared so a later
            // prepare does not reuse it.
            if (mStartSeekPos > 0) {
                seekTo(mStartSeekPos);
                mStartSeekPos = 0;
            }
            // Starts only if the last request was start or resume; pause, stop or reset while
            // preparing leave the player PREPARED.
            if (mTargetState == STATE_STARTED) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The sample aspect values sarNum and sarDen are not forwarded; only width and height
            // go out.
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, width);
            bundle.putInt(EventKey.INT_ARG2, height);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // The target also leaves STARTED; start() accepts PLAYBACK_COMPLETE and plays again
            // from it.
            updateStatus(STATE_PLAYBACK_COMPLETE);
            mTargetState = STATE_PLAYBACK_COMPLETE;
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Four info codes become player events and return true; any other code returns false
            // and sends nothing.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                    return true;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                    return true;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                    return true;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START, null);
                    return true;
                default:
                    return false;
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            // Sent after each completed seek, including the one onPrepared makes for a start
            // position.
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Stored before the event, so a listener that calls getBufferPercentage sees the new
            // value.
            setBufferPercentage(percent);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, percent);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE, bundle);
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // The ERROR status goes out before the error event, and the target becomes ERROR so no
            // kept start runs.
            updateStatus(STATE_ERROR);
            mTargetState = STATE_ERROR;
            int eventCode;
            // The category comes from extra, not what. For example, extra MEDIA_ERROR_MALFORMED
            // gives ERROR_EVENT_UNSUPPORTED, and an extra outside the four listed gives
            // ERROR_EVENT_COMMON; the raw what and extra still go in the bundle.
            switch (extra) {
                case IMediaPlayer.MEDIA_ERROR_IO:
                    eventCode = OnErrorEventListener.ERROR_EVENT_IO;
                    break;
                case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                    eventCode = OnErrorEventListener.ERROR_EVENT_UNSUPPORTED;
                    break;
                case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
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
            // Returning true tells the native player the error was handled.
            return true;
        }
    };
}
