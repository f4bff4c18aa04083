/*
 * Shows a full-screen, focusable popup with a semi-transparent backdrop and a sliding panel that
 * lists PeroidModel entries, highlighting the entry whose label matches the selected text. The
 * constructor inflates the layout, configures the window and sizes the list panel by fill mode,
 * then attaches the adapter. showAsDropDown loads the data and places the popup below an anchor
 * view; on API 24 and later it sizes the popup to the space left beneath the anchor. Item taps and
 * dismissal are reported through OnPeroidPopupWindowListener, and dismiss slides the panel up and
 * closes the window when that slide ends.
 */
package com.midarel.common.widgets.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.R;
import com.midarel.common.model.PeroidModel;
import com.midarel.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DatePeroidPopUtils {
    public static String splitTag = ",";
    /**
     * Ways to size the list panel in initPopWindows: a share of display height, the panel's
     * content height, or all space left in mFl.
     */
    public static final int FILL_MODE_RATE = 0;
    public static final int FILL_MODE_WRAPCONTENT = 1;
    public static final int FILL_MODE_MATHPARENT = 2;
    PopupWindow mPopupWindow;
    private RecyclerView recyclerView;
    private PeroidListAdapter adapter;
    private TranslateAnimation showTranslateAnimation;
    private TranslateAnimation dismissTranslateAnimation;
    /**
     * Used only with FILL_MODE_RATE as a fraction of display height; the constructor always
     * overwrites this default.
     */
    private float rate = 0.75f;
    private int fillMode;
    private View mFl;
    private LinearLayout ll_recycle_view;
    private Activity mActivity;
    private OnPeroidPopupWindowListener onPeroidPopupWindowListener;

    public interface OnPeroidPopupWindowListener {
        void onPeroidPopupSelected(PeroidModel peroidModel);

        void onPeroidPopupDismiss();
    }

    final List<String> mList = new ArrayList<>();

    public DatePeroidPopUtils(Activity activity, int fillMode, float rate) {
        this.mActivity = activity;
        this.fillMode = fillMode;
        this.rate = rate;
        // initView must run first because initPopWindows sizes ll_recycle_view and mFl, which
        // initView looks up; the adapter is attached last.
        initPopWindows(activity, initView());
        initCityReycycleView();
    }

    private View initView() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_peroid_switch, null);
        mFl = contentView.findViewById(R.id.item_pop_rl);
        recyclerView = contentView.findViewById(R.id.rv_province);
        ll_recycle_view = contentView.findViewById(R.id.ll_recycle_view);
        // 取消按钮
        contentView.findViewById(R.id.pop_type_view_cancel).setOnClickListener((v) -> {
            dismiss();
        });
        return contentView;
    }

    private void initPopWindows(Activity activity, View contentView) {
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives key events; full width and height with the colored
        // background make the backdrop cover the screen area.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.c_B3000000)));
        mPopupWindow.setAnimationStyle(R.style.DialogFragmentDropDownAnim);
        // Runs whenever the window actually closes, whether at the end of the slide-out, from
        // onDestroy or from a back press.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPeroidPopupWindowListener != null) {
                    onPeroidPopupWindowListener.onPeroidPopupDismiss();
                }
            }
        });
        initAnimation();
        //设置recelyview 状态
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Any fillMode other than the three constants leaves the inflated heights unchanged.
        if (fillMode == FILL_MODE_RATE) {
            //设置显示的高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * (rate)));
            ll_recycle_view.setLayoutParams(params);
        } else if (fillMode == FILL_MODE_WRAPCONTENT) {
            //设置显示的高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_recycle_view.setLayoutParams(params);
        } else if (fillMode == FILL_MODE_MATHPARENT) {
            // mFl is stretched to fill the popup, and a weight of 1 with height 0 then gives the
            // list all the space its siblings leave over.
            mFl.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            //设置显示的高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params.weight = 1;
            ll_recycle_view.setLayoutParams(params);
        }
    }

    private void initAnimation() {
        // Slides mFl from one full height of its own above its place down into position;
        // dismissTranslateAnimation runs the reverse.
        showTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        dismissTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        dismissTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window closes only here, after the slide-out has finished.
                mPopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initCityReycycleView() {
        adapter = new PeroidListAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateSystemList(List<PeroidModel> peroidList, String peroidSelected) {
        adapter.updateData(peroidList, peroidSelected);
    }

    public void showAsDropDown(View v, List<PeroidModel> peroidList, String peroidSelected) {
        updateSystemList(peroidList, peroidSelected);
        // Before API 24 the popup uses the platform drop-down placement; later versions size and
        // place the window by hand below the anchor.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindow.showAsDropDown(v);
        } else {
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            // Space from the anchor's bottom edge to the screen bottom, with and without the
            // navigation bar. For example, a 2400-pixel screen, an anchor top of 200, a height of
            // 100 and a 120-pixel bar give 1980 and 2100. Both values are stored in static
            // ScreenUtils fields shared by all instances.
            ScreenUtils.heightNavBarExisted = ScreenUtils.getRealScreenHeight(mActivity)
                    - a[1]
                    - v.getHeight()
                    - ScreenUtils.getNavigationBarHeight(mActivity);
            ScreenUtils.heightNavBarNotExisted = ScreenUtils.getRealScreenHeight(mActivity)
                    - a[1]
                    - v.getHeight();
            if (ScreenUtils.isNavigationBarExist(mActivity)) {
                mPopupWindow.setHeight(ScreenUtils.heightNavBarExisted);
            } else {
                mPopupWindow.setHeight(ScreenUtils.heightNavBarNotExisted);
            }
            // The window's top-left corner is the anchor's bottom-left corner in screen
            // coordinates.
            mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, a[0], a[1] + v.getHeight());
            // After 500 ms the navigation bar state is read again through a callback, and the
            // window is resized to whichever stored height matches it. Any exception from the
            // update is only printed.
            v.postDelayed(() -> ScreenUtils.isNavigationBarExist(mActivity, new ScreenUtils.OnNavigationStateListener() {
                @Override
                public void onNavigationState(boolean isExist, int height) {
                    try {
                        if (isExist) {
                            mPopupWindow.setHeight(ScreenUtils.heightNavBarExisted);
                            mPopupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.heightNavBarExisted);
                        } else {
                            mPopupWindow.setHeight(ScreenUtils.heightNavBarNotExisted);
                            mPopupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.heightNavBarNotExisted);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }), 500);
        }
        // Both slides last 300 ms; the show slide starts on mFl right after the window appears.
        showTranslateAnimation.setDuration(300);
        dismissTranslateAnimation.setDuration(300);
        mFl.startAnimation(showTranslateAnimation);
    }

    /**
     * Cancels any running slide-out and closes the window at once without animating.
     */
    public void onDestroy() {
        if (dismissTranslateAnimation != null) {
            dismissTranslateAnimation.cancel();
        }
        mPopupWindow.dismiss();
    }

    public void setUpAnimation() {
        mPopupWindow.setAnimationStyle(R.style.DialogFragmentUpAnim);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void clearAnimation() {
        mPopupWindow.setAnimationStyle(-1);
    }

    public void dismiss() {
        // The listener is notified at once, while the slide-out is still running. The window then
        // closes in onAnimationEnd, which also fires the OnDismissListener set in initPopWindows.
        mFl.startAnimation(dismissTranslateAnimation);
        if (onPeroidPopupWindowListener != null) {
            onPeroidPopupWindowListener.onPeroidPopupDismiss();
        }
    }

    public void setOnPeroidPopupWindowListener(OnPeroidPopupWindowListener onPeroidPopupWindowListener) {
        this.onPeroidPopupWindowListener = onPeroidPopupWindowListener;
    }

    private class PeroidListAdapter extends RecyclerView.Adapter<CityViewHolder> {
        final List<PeroidModel> mList = new ArrayList<>();
        private Context mContext;

        public PeroidListAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_date_peroid_list, parent, false);
            return new CityViewHolder(view);
        }

        @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
        @Override
        public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
            PeroidModel model = mList.get(position);
            holder.tvName.setText(model.lable);
            // An item is highlighted only when current is non-empty and exactly equals its label;
            // every other item gets the second color.
            if (!TextUtils.isEmpty(current) && TextUtils.equals(current, model.lable)) {
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.c_329cff));
            } else {
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.c_b4b8bf));
            }


            // A tap refreshes the rows and reports the model but leaves current unchanged, so the
            // highlight stays on the label last passed to updateData. The popup stays open unless
            // the caller dismisses it.
            holder.llItem.setOnClickListener(v -> {
                notifyDataSetChanged();
                if (onPeroidPopupWindowListener != null) {
                    onPeroidPopupWindowListener.onPeroidPopupSelected(model);
                }
            });
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateData(List<PeroidModel> peroidList, String current) {
            // Replaces the adapter's own list with the new entries rather than keeping the
            // caller's list; peroidList must not be null, since addAll throws on null.
            mList.clear();
            mList.addAll(peroidList);
            this.current = current;
            notifyDataSetChanged();
        }

        /**
         * Label of the selected entry, compared against each item's lable in onBindViewHolder; a
         * null or empty value highlights nothing.
         */
        String current;

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Holds the label view and the clickable row of one entry.
     */
    class CityViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llItem;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
