/*
 * Refresh header for a SmartRefreshLayout that shows three views whose alpha loops while
 * refreshing and whose middle view's side margins follow the pull distance. The layout calls it in
 * this order. onMoving sets the margins, and at zero pull it cancels the loops and restores full
 * alpha. onStartAnimator clears isFinished and starts one self-restarting AnimatorSet per view.
 * onFinish sets isFinished, so each set stops restarting once its current round ends. Running sets
 * are tracked in animationList so clearAnimation can cancel them, and each set removes itself when
 * it ends.
 */
package com.midarel.common.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.midarel.common.R;
import com.midarel.common.utils.DpUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class SmartRefreshHeader extends InternalAbstract implements RefreshHeader {
    /**
     * Alpha levels each view cycles through; every round visits all three, in a per-view order.
     */
    float minAlpha = 0.2F;
    float maxAlpha = 1.0F;
    float middleAlpha = 0.6F;
    /**
     * Step length in milliseconds; the whole set is given three times this.
     */
    long during = 150L;
    /**
     * Set by onFinish and cleared by onStartAnimator; each set's end listener reads it to decide
     * whether to start another round.
     */
    boolean isFinished;
    /**
     * Largest side margin of the middle view, scaled by pull percent in onMoving.
     */
    int maxMargin;
    View view_animation1;
    View view_animation2;
    View view_animation3;
    View mView;
    Context mContext;
    /**
     * Sets currently running. A copy-on-write list lets clearAnimation iterate while end listeners
     * remove entries.
     */
    private volatile CopyOnWriteArrayList<AnimatorSet> animationList = new CopyOnWriteArrayList<>();

    /**
     * Only this constructor inflates the header layout and looks up the three animated views;
     * maxMargin is 10 dp in pixels.
     */
    public SmartRefreshHeader(Context context) {
        super(context, null, 0);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.refreshheader, null);

        view_animation1 = mView.findViewById(R.id.view_animation1);
        view_animation2 = mView.findViewById(R.id.view_animation2);
        view_animation3 = mView.findViewById(R.id.view_animation3);
        maxMargin = DpUtils.dp2px(context, 10);
        // The layout was inflated with no parent, so its full-width, wrap-content params are set
        // here before addView.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(layoutParams);

        addView(mView);
    }


    public SmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
        super.onReleased(layout, headerHeight, extendHeight);

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the loops lazily: running sets finish their current round, then their end
        // listeners see the flag and do not restart.
        isFinished = true;
        return super.onFinish(layout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

        super.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
        // When the pull drops back to zero, any loops are cancelled and all three views return to
        // full alpha.
        if (percent == 0) {
            clearAnimation();
            view_animation1.setAlpha(maxAlpha);
            view_animation2.setAlpha(maxAlpha);
            view_animation3.setAlpha(maxAlpha);
        }
        ViewGroup.LayoutParams layoutParams = this.view_animation2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1;
        // The cast needs view_animation2's parent to give it LinearLayout params; when it has
        // none, new wrap-content params are used.
        if (layoutParams == null) {
            layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
        }
        // Margin = maxMargin × (percent − 20 dp / headerHeight). With maxMargin 20 px, 20 dp as 40
        // px and headerHeight 200, percent 1.0 gives 20 × 0.8 = 16 px each side, while percent 0.1
        // gives −2 px, so small pulls give negative margins.
        layoutParams1.leftMargin = (int) (maxMargin * (percent - DpUtils.dp2px(mContext, 20) * 1.0F / headerHeight));
        layoutParams1.rightMargin = (int) (maxMargin * (percent - DpUtils.dp2px(mContext, 20) * 1.0F / headerHeight));
        this.view_animation2.setLayoutParams(layoutParams1);

    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        super.onStartAnimator(layout, headerHeight, extendHeight);
        // Cleared before starting so that the end listeners keep restarting the loops until
        // onFinish.
        isFinished = false;
        // Each view starts at a different point of the same min→mid→max→min cycle, so the three
        // fade out of step.
        playAnimation(view_animation1, minAlpha, middleAlpha, maxAlpha);
        playAnimation(view_animation2, middleAlpha, maxAlpha, minAlpha);
        playAnimation(view_animation3, maxAlpha, minAlpha, middleAlpha);


    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);


    }

    /**
     * Cancels every tracked set, then empties the list.
     */
    @Override
    public synchronized void clearAnimation() {
        for (AnimatorSet animatorSet : animationList) {
            animatorSet.cancel();
        }
        animationList.clear();
    }

    public synchronized void addAnimation(AnimatorSet animatorSet) {
        this.animationList.add(animatorSet);
    }

    /**
     * Builds one round for a view: three 0→1 animators each map their fraction to a fade between
     * two levels, a→b, b→c, c→a, so a round ends where it began and rounds join smoothly.
     */
    private void playAnimation(View view, float alpha1, float alpha2, float alpha3) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(during * 3);
        animatorSet.setInterpolator(new LinearInterpolator());
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0f, 1.0f);
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0f, 1.0f);
        ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator1.setDuration(during);
        valueAnimator2.setDuration(during);
        valueAnimator3.setDuration(during);
        animatorSet.play(valueAnimator1).after(valueAnimator2).after(valueAnimator3);
        valueAnimator1.addUpdateListener(new MyAnimatorUpdateListener(view, alpha1, alpha2));
        valueAnimator2.addUpdateListener(new MyAnimatorUpdateListener(view, alpha2, alpha3));
        valueAnimator3.addUpdateListener(new MyAnimatorUpdateListener(view, alpha3, alpha1));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Drops the ended set from tracking, then starts a fresh round with the same
                // levels unless onFinish has run; this recursion is what makes the animation loop.
                if (animationList.contains(animatorSet)) {
                    animationList.remove(animatorSet);
                }
                if (!isFinished) {
                    playAnimation(view, alpha1, alpha2, alpha3);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Started first, then tracked; addAnimation synchronizes with clearAnimation.
        animatorSet.start();
        addAnimation(animatorSet);
    }


    /**
     * Maps an animator's 0–1 fraction linearly from the start alpha to the end alpha.
     */
    class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        View targetView;
        float start;
        float end;

        public MyAnimatorUpdateListener(View targetView, float start, float end) {
            super();
            this.targetView = targetView;
            this.start = start;
            this.end = end;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float value = (float) animator.getAnimatedValue();
            // Both branches give the same linear blend: start 0.2, end 0.6 at value 0.5 gives 0.4;
            // start 0.6, end 0.2 at value 0.5 gives 0.6 − 0.4 × 0.5 = 0.4. Equal levels hold alpha
            // constant.
            if (start < end) {
                targetView.setAlpha(start + (end - start) * value);
            } else if (start > end) {
                targetView.setAlpha(start - (start - end) * value);
            } else {
                targetView.setAlpha(start);
            }
        }
    }

}
