/*
 * Builds the player's on-screen view from two stacked layers: a render layer at the bottom and a
 * cover layer above it. Setting a receiver group attaches each receiver: it gets the shared event
 * sender and state getter, and any cover view goes into the cover layer. The change listener keeps
 * receivers attached as they are later added to or removed from the group. Player events, errors,
 * producer data and recognised taps are fanned out to the group's receivers in group order.
 * Receiver events go to every receiver first, then to the player.
 */
package com.midarel.videoplayer.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.midarel.videoplayer.receiver.BaseCover;
import com.midarel.videoplayer.receiver.IReceiver;
import com.midarel.videoplayer.receiver.IReceiverGroup;
import com.midarel.videoplayer.receiver.OnReceiverEventListener;
import com.midarel.videoplayer.receiver.OnTouchGestureListener;
import com.midarel.videoplayer.receiver.PlayerStateGetter;

/**
 * The view a player puts into the screen's container: the render at the bottom and the covers of
 * its receiver group above it, in the order added. It wires each receiver to the player (event
 * sender, state getter), passes the player's events, errors and producer data to all receivers,
 * and turns taps on the video into gesture calls.
 */
public class SuperContainer extends FrameLayout {

    /**
     * Added before the cover layer, so the video is always drawn beneath the covers.
     */
    private final FrameLayout mRenderContainer;
    private final FrameLayout mCoverContainer;
    private final GestureDetector mGestureDetector;
    private IReceiverGroup mReceiverGroup;
    private PlayerStateGetter mStateGetter;
    private OnReceiverEventListener mOnReceiverEventListener;

    /**
     * What a receiver sends goes to every receiver of the group (the sender too), then to the
     * player.
     */
    private final OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(final int eventCode, final Bundle bundle) {
            if (mReceiverGroup != null) {
                mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                    @Override
                    public void onEach(IReceiver receiver) {
                        receiver.onReceiverEvent(eventCode, bundle);
                    }
                });
            }
            // The player hears a request only after every receiver has seen it.
            if (mOnReceiverEventListener != null) {
                mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener = new IReceiverGroup.OnReceiverGroupChangeListener() {
        @Override
        public void onReceiverAdd(String key, IReceiver receiver) {
            attachReceiver(receiver);
        }

        @Override
        public void onReceiverRemove(String key, IReceiver receiver) {
            detachReceiver(receiver);
        }
    };

    public SuperContainer(Context context) {
        super(context);
        mRenderContainer = new FrameLayout(context);
        addView(mRenderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Touches reach this container only when no child view took them; because onDown returns
        // true, the rest of that gesture then comes here.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event is what lets the tap and double tap be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e) {
                dispatchGesture(e, false);
                return true;
            }

            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                dispatchGesture(e, true);
                return true;
            }
        });
    }

    public void setStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    /** Where the receivers' events go after the receivers themselves: the player. */
    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    /** Puts the render view under the covers, in place of the previous one. */
    public void setRenderView(View renderView) {
        // Clearing first leaves at most one render; a null view just removes the current one.
        mRenderContainer.removeAllViews();
        if (renderView != null) {
            detachFromParent(renderView);
            // Centred, so a render that measures itself smaller than the container to keep the
            // video's proportions sits in the middle.
            mRenderContainer.addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        // The same group again is a no-op, so its covers are not removed and re-added.
        if (receiverGroup == mReceiverGroup) {
            return;
        }
        // The previous group's receivers lose their sender, state getter and views before the new
        // group is wired.
        removeReceiverGroup();
        mReceiverGroup = receiverGroup;
        if (receiverGroup != null) {
            // Registered before the loop, so receivers added later are attached through the
            // listener as well as those already present.
            receiverGroup.addOnReceiverGroupChangeListener(mGroupChangeListener);
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    attachReceiver(receiver);
                }
            });
        }
    }

    private void removeReceiverGroup() {
        if (mReceiverGroup == null) {
            return;
        }
        mReceiverGroup.removeOnReceiverGroupChangeListener(mGroupChangeListener);
        mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                detachReceiver(receiver);
            }
        });
        mReceiverGroup = null;
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindReceiverEventListener(mInternalReceiverEventListener);
        // The getter held at this moment is handed over; a later setStateGetter reaches only
        // receivers attached after it.
        receiver.bindStateGetter(mStateGetter);
        if (receiver instanceof BaseCover) {
            View coverView = ((BaseCover) receiver).getView();
            // A view may have only one parent, so a cover view still held elsewhere is taken out
            // first; one already in the cover layer is left where it is.
            if (coverView.getParent() != mCoverContainer) {
                detachFromParent(coverView);
                // Each cover fills the container, and ones attached later are drawn on top.
                mCoverContainer.addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void detachReceiver(IReceiver receiver) {
        if (receiver instanceof BaseCover) {
            View coverView = ((BaseCover) receiver).getView();
            // A cover view that has since been moved to another parent is left there.
            if (coverView.getParent() == mCoverContainer) {
                mCoverContainer.removeView(coverView);
            }
        }
        // Once cleared, a detached receiver's notifyReceiverEvent reaches no one, and its
        // getPlayerStateGetter returns null.
        receiver.bindReceiverEventListener(null);
        receiver.bindStateGetter(null);
    }

    private static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Without a group the event is dropped; otherwise every receiver gets it, in the order added.
     */
    public void dispatchPlayEvent(final int eventCode, final Bundle bundle) {
        if (mReceiverGroup != null) {
            mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    receiver.onPlayerEvent(eventCode, bundle);
                }
            });
        }
    }

    public void dispatchErrorEvent(final int eventCode, final Bundle bundle) {
        if (mReceiverGroup != null) {
            mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    receiver.onErrorEvent(eventCode, bundle);
                }
            });
        }
    }

    public void dispatchProducerData(final String key, final Object data) {
        if (mReceiverGroup != null) {
            mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    receiver.onProducerData(key, data);
                }
            });
        }
    }

    /**
     * Every receiver that implements the gesture interface is called, and none can stop the others
     * from getting the tap.
     */
    private void dispatchGesture(final MotionEvent event, final boolean doubleTap) {
        if (mReceiverGroup == null) {
            return;
        }
        mReceiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                if (receiver instanceof OnTouchGestureListener) {
                    if (doubleTap) {
                        ((OnTouchGestureListener) receiver).onDoubleTap(event);
                    } else {
                        ((OnTouchGestureListener) receiver).onSingleTapConfirmed(event);
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /** Lets go of the group's receivers and the render; the container is not used again. */
    public void destroy() {
        // The receivers stay in their group, free to be attached to another container; only their
        // wiring and views are removed here.
        removeReceiverGroup();
        mRenderContainer.removeAllViews();
    }
}
