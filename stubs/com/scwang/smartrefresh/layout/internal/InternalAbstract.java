/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the base of the
 * project's headers and footers. Either it draws itself (the (Context, AttributeSet, int)
 * constructor, children added by the subclass) or it wraps a drawing view passed to the
 * (View) constructor, which it holds as its only child and returns from getView(). The hooks
 * hand each call on to a wrapped view that is itself a header or footer, so a subclass calling
 * super keeps that chain.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    /** Milliseconds the layout keeps a finished header open when the subclass says nothing. */
    private static final int DEFAULT_FINISH_DELAY = 500;

    protected View mWrappedView;
    protected RefreshInternal mWrappedInternal;

    protected InternalAbstract(View wrapped) {
        this(wrapped.getContext(), null, 0);
        mWrappedView = wrapped;
        if (wrapped instanceof RefreshInternal) {
            mWrappedInternal = (RefreshInternal) wrapped;
        }
        ViewGroup.LayoutParams params = wrapped.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (wrapped.getParent() instanceof ViewGroup) {
            ((ViewGroup) wrapped.getParent()).removeView(wrapped);
        }
        addView(wrapped, params);
    }

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return mWrappedView == null ? this : mWrappedView;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            return mWrappedInternal.getSpinnerStyle();
        }
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            return mWrappedInternal.onFinish(refreshLayout, success);
        }
        return DEFAULT_FINISH_DELAY;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mWrappedInternal != null && mWrappedInternal != this) {
            mWrappedInternal.onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
