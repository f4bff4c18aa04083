/*
 * Rotates a list of WeatherAlarmBean entries through the two child views of a ViewSwitcher,
 * drawing each entry as a colored rounded label. The caller sets the child layout with
 * addView(int), feeds data through upDataListAndView, then calls startLooping. A Handler message
 * every loopTime milliseconds fills the hidden child with the next entry and slides it in. Taps on
 * a label report the entry's index to the OnClickItemListener.
 */
package com.midarel.lingsi.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.midarel.common.server.bean.WeatherAlarmBean;
import com.midarel.common.utils.DpUtils;
import com.midarel.lingsi.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CarouselView extends ViewSwitcher {
    /**
     * Delay in milliseconds between switches, passed to sendEmptyMessageDelayed.
     */
    private int loopTime;
    /**
     * Index into mData of the entry on the visible child; wraps to 0 after the last entry.
     */
    private int mCutItem;
    private ArrayList<WeatherAlarmBean> mData;
    private MyHandler myHandler;
    public boolean isIntercept=false;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        initAnimation();
    }

    private void initData() {
        mData = new ArrayList<>();
        myHandler = new MyHandler(this);
    }

    public void addView(final int layoutId) {
        // setFactory makes the switcher inflate its two children right away, so this must run
        // before upDataListAndView, which draws into getCurrentView(). The layout needs a
        // tv_carouse_text TextView inside a FrameLayout, since updateView casts its layout params.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                View inflate = LayoutInflater.from(getContext()).inflate(layoutId, null);
                return inflate;
            }
        });
    }

    private void initAnimation() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out));
    }

    public void upDataListAndView(ArrayList<WeatherAlarmBean> date, int loopTime) {
        // Index and delay are reset before the null check, so a null list keeps the old entries
        // but restarts at index 0 with the new delay. Looping is not started here, so call
        // startLooping afterwards.
        mCutItem = 0;
        this.loopTime = loopTime;
        if (date == null) {
            return;
        }
        mData.clear();
        mData.addAll(date);
        if (date.size() > 0) {
            // Only the first entry is drawn, onto the visible child and without animation.
            updateView(date.get(0), getCurrentView(), mCutItem);
        }
    }

    public void showNextView() {
        if (mData == null || mData.size() < 2) {
            return;
        }
        // Wraps around: with three entries the index goes 0, 1, 2, 0. The hidden child is filled
        // before showNext, so the incoming view already shows the new text when it animates in.
        mCutItem = mCutItem == mData.size() - 1 ? 0 : mCutItem + 1;
        updateView(mData.get(mCutItem), getNextView(), mCutItem);
        showNext();
    }

    public void startLooping() {
        if (mData == null || mData.size() < 2) {
            return;
        }
        // Removing any pending tick first keeps a single message queued, so repeated calls do not
        // speed up the rotation.
        myHandler.removeMessages(0);
        myHandler.sendEmptyMessageDelayed(0, loopTime);

    }

    public void stopLooping() {
        myHandler.removeMessages(0);
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the view be collected while a delayed message is still queued.
         */
        private WeakReference<CarouselView> mRef;

        MyHandler(CarouselView carouselView) {
            // The no-argument Handler binds to the looper of the thread that builds the view,
            // normally the main thread, so handleMessage can touch views.
            super();
            mRef = new WeakReference<>(carouselView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mRef != null) {
                CarouselView carouselView = mRef.get();
                if (carouselView != null) {
                    carouselView.showNextView();
                    // Re-posting after each switch keeps the loop going until stopLooping removes
                    // the message.
                    carouselView.startLooping();
                }
            }
        }
    }

    private void updateView(WeatherAlarmBean text, View view, final int item) {
        TextView tvText = view.findViewById(R.id.tv_carouse_text);
        // Children are reused between entries, so the width is reset to WRAP_CONTENT each time to
        // fit the new text.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvText.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DpUtils.dp2px(getContext(), 2));
        // Color.parseColor throws IllegalArgumentException if getBackRGB or getTextRGB is not a
        // color string such as "#RRGGBB".
        gradientDrawable.setColor(Color.parseColor(text.getBackRGB()));
        tvText.setText(text.getText());
        tvText.setTextColor(Color.parseColor(text.getTextRGB()));
        tvText.setBackground(gradientDrawable);
        // The listener captures the index at fill time, so a click reports the position in mData
        // of the entry this view was filled with.
        tvText.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClick(item);
            }
        });
    }

    OnClickItemListener onClickItemListener;

    public void setOnItemClickListener(OnClickItemListener onItemClickListener) {
        this.onClickItemListener = onItemClickListener;
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is not passed to super, so child views receive nothing through this call. The
        // return value only tells the parent whether the event counts as handled.
        return isIntercept;
    }
}
