/*
 * Stand-in for StackView's StackLayout (com.quasato.stackview.StackLayout), which no registry
 * here serves; its attributes come from the in-tree com.quasato.stackview.R. A stack of cards
 * made by a StackAdapter: the current item lies on top, up to stackSize - 1 following items lie
 * behind it, each level moved stackSpace further out at one edge (stackEdgeModel: 0 bottom,
 * 1 top, 2 right, 3 left, with stackEdge kept free there) and scaled by stackZoomX / stackZoomY
 * once more. Cards are stackPadX in from the sides. Swiping the top card sideways past a third of
 * its width throws it off and brings the next item up; with stackLooper the items go round,
 * without it the stack stops at the last one.
 */
package com.quasato.stackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StackLayout extends ViewGroup {

    /** Makes and fills the cards of a StackLayout. */
    public abstract static class StackAdapter {

        public abstract int getItemCount();

        /** A new, empty card; the layout reuses cards, so this is not called for every item. */
        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int index);
    }

    private static final int EDGE_BOTTOM = 0;
    private static final int EDGE_TOP = 1;
    private static final int EDGE_RIGHT = 2;
    private static final int EDGE_LEFT = 3;

    private final float mStackEdge;
    private final int mStackEdgeModel;
    private final boolean mStackLooper;
    private final float mStackPadX;
    private final int mStackSize;
    private final float mStackSpace;
    private final float mStackZoomX;
    private final float mStackZoomY;

    private StackAdapter mAdapter;
    /** The item on top. */
    private int mCurrent;
    /** Cards in use, top card first. */
    private final List<View> mCards = new ArrayList<>();
    private final List<View> mSpareCards = new ArrayList<>();

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StackLayout, defStyleAttr, 0);
        mStackEdge = a.getDimension(R.styleable.StackLayout_stackEdge, 0f);
        mStackEdgeModel = a.getInt(R.styleable.StackLayout_stackEdgeModel, EDGE_BOTTOM);
        mStackLooper = a.getBoolean(R.styleable.StackLayout_stackLooper, true);
        mStackPadX = a.getDimension(R.styleable.StackLayout_stackPadX, 0f);
        mStackSize = Math.max(1, a.getInt(R.styleable.StackLayout_stackSize, 3));
        mStackSpace = a.getDimension(R.styleable.StackLayout_stackSpace, 8 * density);
        mStackZoomX = a.getFloat(R.styleable.StackLayout_stackZoomX, 0.95f);
        mStackZoomY = a.getFloat(R.styleable.StackLayout_stackZoomY, 0.95f);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public StackAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(StackAdapter adapter) {
        mAdapter = adapter;
        mCurrent = 0;
        notifyDataChanged();
    }

    /** Rebuilds the cards from the adapter, keeping the current item where it still exists. */
    public void notifyDataChanged() {
        for (View card : mCards) {
            removeView(card);
            card.animate().cancel();
            card.setTranslationX(0f);
            card.setAlpha(1f);
            mSpareCards.add(card);
        }
        mCards.clear();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count == 0) {
            mCurrent = 0;
            return;
        }
        mCurrent = Math.min(mCurrent, count - 1);
        int shown = Math.min(mStackSize, mStackLooper ? count : count - mCurrent);
        for (int level = 0; level < shown; level++) {
            View card = mSpareCards.isEmpty() ? mAdapter.onCreateView(this) : mSpareCards.remove(mSpareCards.size() - 1);
            mAdapter.onBindView(card, (mCurrent + level) % count);
            mCards.add(card);
        }
        // Deepest card first, so the top card is drawn last and gets the touches.
        for (int level = mCards.size() - 1; level >= 0; level--) {
            View card = mCards.get(level);
            LayoutParams lp = card.getLayoutParams();
            addView(card, lp == null ? generateDefaultLayoutParams() : lp);
        }
        requestLayout();
    }

    private float reservedEdge() {
        return Math.max(mStackEdge, (mStackSize - 1) * mStackSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cardWidth = (int) Math.max(0, width - getPaddingLeft() - getPaddingRight() - 2 * mStackPadX
                - (horizontalEdge() ? reservedEdge() : 0f));
        int maxHeight = 0;
        for (View card : mCards) {
            LayoutParams lp = card.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec((int) Math.max(0, MeasureSpec.getSize(heightMeasureSpec)
                    - getPaddingTop() - getPaddingBottom() - (horizontalEdge() ? 0f : reservedEdge())),
                    lp != null && lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            card.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY), heightSpec);
            maxHeight = Math.max(maxHeight, card.getMeasuredHeight());
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom() + (int) (horizontalEdge() ? 0f : reservedEdge());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private boolean horizontalEdge() {
        return mStackEdgeModel == EDGE_LEFT || mStackEdgeModel == EDGE_RIGHT;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float reserved = reservedEdge();
        for (int level = 0; level < mCards.size(); level++) {
            View card = mCards.get(level);
            int left = (int) (getPaddingLeft() + mStackPadX + (mStackEdgeModel == EDGE_LEFT ? reserved : 0f));
            int top = (int) (getPaddingTop() + (mStackEdgeModel == EDGE_TOP ? reserved : 0f));
            card.layout(left, top, left + card.getMeasuredWidth(), top + card.getMeasuredHeight());
            float shift = level * mStackSpace;
            float scaleX = (float) Math.pow(mStackZoomX, level);
            float scaleY = (float) Math.pow(mStackZoomY, level);
            card.setScaleX(scaleX);
            card.setScaleY(scaleY);
            // The scaled card is moved so its outer edge sits `shift` beyond the top card's.
            float grownX = card.getMeasuredWidth() * (1f - scaleX) / 2f;
            float grownY = card.getMeasuredHeight() * (1f - scaleY) / 2f;
            card.setTranslationY(mStackEdgeModel == EDGE_BOTTOM ? shift + grownY
                    : mStackEdgeModel == EDGE_TOP ? -shift - grownY : 0f);
            if (level > 0 || !mSwiping) {
                card.setTranslationX(mStackEdgeModel == EDGE_RIGHT ? shift + grownX
                        : mStackEdgeModel == EDGE_LEFT ? -shift - grownX : 0f);
            }
        }
    }

    // ------------------------------------------------------------------ swiping

    private boolean canSwipe() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        return count > 1 && (mStackLooper || mCurrent < count - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (canSwipe() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mSwiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCards.isEmpty()) {
            return false;
        }
        View top = mCards.get(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return canSwipe();
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mSwiping = canSwipe();
                }
                if (mSwiping) {
                    top.setTranslationX(event.getX() - mDownX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    float dx = event.getX() - mDownX;
                    if (Math.abs(dx) > top.getWidth() / 3f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        throwOff(top, dx > 0 ? 1 : -1);
                    } else {
                        top.animate().translationX(0f).setDuration(200).setListener(null).start();
                    }
                }
                mSwiping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void throwOff(View top, int direction) {
        top.animate().translationX(direction * getWidth()).alpha(0f).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
                        if (count > 0) {
                            mCurrent = (mCurrent + 1) % count;
                        }
                        notifyDataChanged();
                    }
                }).start();
    }
}
