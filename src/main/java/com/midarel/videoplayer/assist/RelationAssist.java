/*
 * Keeps one decoder, one SuperContainer and at most one render together for a screen. Settings the
 * screen gives (volume, speed, looping, aspect ratio, surface, video size) are stored in fields
 * before they reach the decoder or render, so a decoder made later by play, or again after
 * clearPlayer or switchDecoder, and a render made later by attachContainer, start with the same
 * values. The decoder is made only on the first play with a data source set; until then the
 * playback calls do nothing and the getters report idle and zero. The progress timer and every
 * listener run on the main looper's Handler. destroy frees the decoder, render, container and
 * network watcher.
 */
package com.midarel.videoplayer.assist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.midarel.videoplayer.config.DecoderPlan;
import com.midarel.videoplayer.config.PlayerConfig;
import com.midarel.videoplayer.config.PlayerLibrary;
import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.BundlePool;
import com.midarel.videoplayer.event.EventKey;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.event.OnPlayerEventListener;
import com.midarel.videoplayer.extension.NetworkEventProducer;
import com.midarel.videoplayer.player.IPlayer;
import com.midarel.videoplayer.receiver.IReceiverGroup;
import com.midarel.videoplayer.receiver.OnReceiverEventListener;
import com.midarel.videoplayer.receiver.PlayerStateGetter;
import com.midarel.videoplayer.render.AspectRatio;
import com.midarel.videoplayer.render.IRender;
import com.midarel.videoplayer.render.RenderTextureView;
import com.midarel.videoplayer.widget.SuperContainer;

/**
 * A player that is not tied to one view: its SuperContainer (render plus covers) is put into
 * whatever container the screen attaches it to, and moved between containers (e.g. from the
 * portrait frame to the full-screen one) without stopping the video.
 * <p>
 * The decoder comes from PlayerConfig's default plan when the assist is made. Its events go to
 * the receivers of the group, then to the screen's listeners; events from receivers go to every
 * receiver, then to the OnAssistPlayEventHandler and the screen. While playing, a progress event
 * (PLAYER_EVENT_ON_TIMER_UPDATE) is sent every second.
 */
public final class RelationAssist implements AssistPlay, PlayerStateGetter {

    private static final long TIMER_INTERVAL_MS = 1000L;

    private final Context mContext;
    private final SuperContainer mSuperContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IPlayer mPlayer;
    private int mPlanId;
    private IRender mRender;
    private Surface mSurface;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int mVideoWidth;
    private int mVideoHeight;
    private DataSource mDataSource;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private float mSpeed = 1.0f;
    private boolean mLooping;
    private IReceiverGroup mReceiverGroup;
    private NetworkEventProducer mNetworkEventProducer;

    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;
    private OnAssistPlayEventHandler mEventAssistHandler;

    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // Returning without posting again ends the tick chain once the decoder leaves STARTED
            // or is cleared; the next STARTED status change begins a new chain.
            if (mPlayer == null || mPlayer.getState() != IPlayer.STATE_STARTED) {
                return;
            }
            // The pooled bundle is handed out again after 16 more obtains, so listeners must read
            // the values during the call.
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, mPlayer.getCurrentPosition());
            bundle.putInt(EventKey.INT_ARG2, mPlayer.getDuration());
            bundle.putInt(EventKey.INT_ARG3, mPlayer.getBufferPercentage());
            callBackPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            // Each tick posts the next one, so a start at t=0 ms ticks at about 0, 1000 and 2000
            // ms for as long as the state stays STARTED.
            mHandler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    private final OnPlayerEventListener mInternalPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            switch (eventCode) {
                case PLAYER_EVENT_ON_STATUS_CHANGE:
                    if (bundle != null && bundle.getInt(EventKey.INT_DATA) == IPlayer.STATE_STARTED) {
                        // Cancelling first keeps a second STARTED report from starting a second
                        // chain, which would tick twice a second.
                        mHandler.removeCallbacks(mTimerTask);
                        // The first tick goes out at once, so the covers show the duration on start.
                        mHandler.post(mTimerTask);
                    } else {
                        // Any other new state (paused, stopped, completed and so on) stops the
                        // ticks.
                        mHandler.removeCallbacks(mTimerTask);
                    }
                    break;
                case PLAYER_EVENT_ON_PREPARED:
                case PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
                    // Bundle.getInt gives 0 for a missing key, so a report without both sizes
                    // above zero keeps the last known size rather than shrinking the render to
                    // nothing.
                    if (bundle != null && bundle.getInt(EventKey.INT_ARG1) > 0 && bundle.getInt(EventKey.INT_ARG2) > 0) {
                        // Stored so a render made later by attachContainer is given this size
                        // right away.
                        mVideoWidth = bundle.getInt(EventKey.INT_ARG1);
                        mVideoHeight = bundle.getInt(EventKey.INT_ARG2);
                        if (mRender != null) {
                            mRender.updateVideoSize(mVideoWidth, mVideoHeight);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Passed on only after the size and timer work above, so receivers hearing of a size
            // change find the render already resized.
            callBackPlayerEvent(eventCode, bundle);
        }
    };

    private final OnErrorEventListener mInternalErrorEventListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            // No progress ticks go out after a decoder failure.
            mHandler.removeCallbacks(mTimerTask);
            mSuperContainer.dispatchErrorEvent(eventCode, bundle);
            if (mOnErrorEventListener != null) {
                mOnErrorEventListener.onErrorEvent(eventCode, bundle);
            }
        }
    };

    private final OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            // The handler acts first, so when the screen's listener hears CODE_REQUEST_PAUSE, for
            // example, the decoder has already been told to pause.
            if (mEventAssistHandler != null) {
                mEventAssistHandler.onAssistHandle(RelationAssist.this, eventCode, bundle);
            }
            if (mOnReceiverEventListener != null) {
                mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final IRender.IRenderCallback mRenderCallback = new IRender.IRenderCallback() {
        @Override
        public void onSurfaceCreated(Surface surface) {
            // Kept so a decoder made after the surface exists receives it in player().
            mSurface = surface;
            if (mPlayer != null) {
                mPlayer.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceDestroyed() {
            // The decoder is detached from the surface here so it does not keep drawing into one
            // that is gone.
            mSurface = null;
            if (mPlayer != null) {
                mPlayer.setSurface(null);
            }
        }
    };

    /**
     * The container lives as long as the assist; it gets this object as its state getter so
     * receivers can ask for state, position and duration.
     */
    public RelationAssist(Context context) {
        mContext = context;
        mSuperContainer = new SuperContainer(context);
        mSuperContainer.setStateGetter(this);
        mSuperContainer.setOnReceiverEventListener(mInternalReceiverEventListener);
        // The plan id is fixed here, so a later PlayerConfig.setDefaultPlanId changes nothing for
        // this assist; only switchDecoder does.
        DecoderPlan plan = PlayerConfig.getDefaultPlan();
        mPlanId = plan.getIdNumber();
        // The watcher uses the application context and sends each network change to the container
        // for the receivers.
        if (PlayerConfig.isUseDefaultNetworkEventProducer()) {
            mNetworkEventProducer = new NetworkEventProducer(PlayerLibrary.getAppContext(context),
                    new NetworkEventProducer.Sender() {
                        @Override
                        public void sendData(String key, Object data) {
                            mSuperContainer.dispatchProducerData(key, data);
                        }
                    });
            mNetworkEventProducer.start();
        }
    }

    /** The decoder of the current plan, made on first use (again after clearPlayer). */
    private IPlayer player() {
        // When no plan is found for the stored id, the default plan is used and its id is stored,
        // so later calls look up that plan.
        if (mPlayer == null) {
            DecoderPlan plan = PlayerConfig.getPlan(mPlanId);
            if (plan == null) {
                plan = PlayerConfig.getDefaultPlan();
                mPlanId = plan.getIdNumber();
            }
            try {
                // The plan's class is made through its public no-argument constructor; a failure
                // leaves mPlayer null and reaches the caller of play as an unchecked
                // IllegalStateException.
                mPlayer = (IPlayer) Class.forName(plan.getClassPath()).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make decoder " + plan, e);
            }
            // The stored settings are applied to each new decoder, so one made after switchDecoder
            // plays with the same volume, speed, looping and surface; the surface may be null when
            // no render is shown.
            mPlayer.setOnPlayerEventListener(mInternalPlayerEventListener);
            mPlayer.setOnErrorEventListener(mInternalErrorEventListener);
            mPlayer.setVolume(mLeftVolume, mRightVolume);
            mPlayer.setSpeed(mSpeed);
            mPlayer.setLooping(mLooping);
            mPlayer.setSurface(mSurface);
        }
        return mPlayer;
    }

    private void callBackPlayerEvent(int eventCode, Bundle bundle) {
        // Receivers in the container hear each event before the screen's listener.
        mSuperContainer.dispatchPlayEvent(eventCode, bundle);
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    // ---- listeners and receivers ----

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        mEventAssistHandler = handler;
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
        // The container carries player, error and producer events to the receivers of this group.
        mSuperContainer.setReceiverGroup(receiverGroup);
    }

    public IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    // ---- the view ----

    /** Shows the player in container, keeping the render it has. */
    public void attachContainer(ViewGroup container) {
        attachContainer(container, false);
    }

    /**
     * Shows the player in container, with a new render when updateRender (or when it has none).
     * A null container takes the player off the screen; updateRender then also frees the render.
     */
    public void attachContainer(ViewGroup container, boolean updateRender) {
        // With a null container the render is kept unless updateRender, so a later attach can show
        // it again without making a new one.
        if (container == null) {
            detachSuperContainer();
            if (updateRender) {
                releaseRender();
            }
            return;
        }
        // The old render is freed before the new one is made; the new one starts with the stored
        // aspect and size, so a 1920x1080 video prepared before the attach shows at the right
        // proportions at once.
        if (updateRender || mRender == null) {
            releaseRender();
            RenderTextureView render = new RenderTextureView(mContext);
            render.updateAspectRatio(mAspectRatio);
            render.updateVideoSize(mVideoWidth, mVideoHeight);
            render.setRenderCallback(mRenderCallback);
            mRender = render;
            mSuperContainer.setRenderView(render.getRenderView());
        }
        // Nothing moves when the container is already the parent; otherwise the view leaves its
        // old parent first, because Android refuses to add a view that still has one.
        if (mSuperContainer.getParent() != container) {
            detachSuperContainer();
            container.addView(mSuperContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Takes the player's view out of the container it is in; playback goes on. */
    public void detachSuperContainer() {
        // A parent that is null or not a ViewGroup means the view is not shown anywhere, so
        // nothing is removed.
        ViewParent parent = mSuperContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mSuperContainer);
        }
    }

    public SuperContainer getSuperContainer() {
        return mSuperContainer;
    }

    /** Null until the player is first attached to a container. */
    public IRender getRender() {
        return mRender;
    }

    private void releaseRender() {
        // Freeing the render also clears the stored surface and the decoder's surface, so a
        // decoder made later gets no surface until a new render reports one.
        if (mRender != null) {
            mRender.release();
            mRender = null;
            mSurface = null;
            if (mPlayer != null) {
                mPlayer.setSurface(null);
            }
            mSuperContainer.setRenderView(null);
        }
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        // Stored so renders made later in attachContainer use it as well.
        mAspectRatio = aspectRatio;
        if (mRender != null) {
            mRender.updateAspectRatio(aspectRatio);
        }
    }

    public AspectRatio getAspectRatio() {
        return mAspectRatio;
    }

    // ---- playback ----

    @Override
    public void setDataSource(DataSource dataSource) {
        // Only stored; the decoder receives the source on the next play.
        mDataSource = dataSource;
    }

    @Override
    public DataSource getDataSource() {
        return mDataSource;
    }

    @Override
    public void play() {
        play(0);
    }

    @Override
    public void play(int msc) {
        // Without a source the call does nothing and no decoder is made.
        if (mDataSource == null) {
            return;
        }
        IPlayer player = player();
        // Each play sets the source on the decoder again before starting, so play() means start(0)
        // on a freshly set source.
        player.setDataSource(mDataSource);
        player.start(msc);
    }

    @Override
    public void rePlay(int msc) {
        // Setting the source again resets the decoder, whatever state it was in.
        play(msc);
    }

    @Override
    public void pause() {
        // Before the first play, or after clearPlayer, pause, resume, seekTo, stop and reset do
        // nothing.
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void seekTo(int msc) {
        if (mPlayer != null) {
            mPlayer.seekTo(msc);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    /** Stops and frees the decoder; the next play makes a fresh one of the same plan. */
    public void clearPlayer() {
        // The pending tick is cancelled before the decoder is freed; the next play makes a new
        // decoder through player().
        mHandler.removeCallbacks(mTimerTask);
        if (mPlayer != null) {
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    /**
     * Uses another decoder plan from now on. The current one is freed, so playback stops until
     * the next play. False when no such plan was added.
     */
    public boolean switchDecoder(int planId) {
        // An id with no plan leaves the current decoder playing and returns false.
        if (!PlayerConfig.isLegalPlanId(planId)) {
            return false;
        }
        // Switching to the plan already in use returns true without stopping playback.
        if (planId != mPlanId) {
            clearPlayer();
            mPlanId = planId;
        }
        return true;
    }

    /** Frees the decoder, the render, the receivers' wiring and the network watcher. */
    public void destroy() {
        clearPlayer();
        // Clears every callback on the handler, not only the progress tick.
        mHandler.removeCallbacksAndMessages(null);
        // The render goes before the view is taken out and the container is destroyed.
        releaseRender();
        detachSuperContainer();
        mSuperContainer.destroy();
        // Unregisters the connectivity receiver, which otherwise stays registered on the
        // application context.
        if (mNetworkEventProducer != null) {
            mNetworkEventProducer.stop();
            mNetworkEventProducer = null;
        }
    }

    public void setVolume(float left, float right) {
        // Stored so a decoder made later gets the same volume.
        mLeftVolume = left;
        mRightVolume = right;
        if (mPlayer != null) {
            mPlayer.setVolume(left, right);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null) {
            mPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) {
            mPlayer.setLooping(looping);
        }
    }

    // ---- state ----

    @Override
    public int getState() {
        // With no decoder yet the state is idle, not an error.
        return mPlayer != null ? mPlayer.getState() : IPlayer.STATE_IDLE;
    }

    /** Prepared and neither stopped nor failed. */
    public boolean isInPlaybackState() {
        // Paused or completed counts as a playback state, for example; idle, stopped or failed
        // does not.
        int state = getState();
        return state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED
                || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // Zero when no decoder exists, as for getDuration and getTcpSpeed.
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    /** Bytes per second the decoder read lately. */
    public long getTcpSpeed() {
        return mPlayer != null ? mPlayer.getTcpSpeed() : 0;
    }
}
