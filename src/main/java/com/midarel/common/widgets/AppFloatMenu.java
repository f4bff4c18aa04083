package com.midarel.common.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small floating menu shown where a long press began: items(width, ...) fills it with one text row
 * per entry, show(point) opens it with its top-left corner at that screen point (moved left or up
 * when it would leave the screen). Tapping an entry closes the menu and reports the entry's index;
 * tapping outside just closes it.
 */
public class AppFloatMenu extends PopupWindow {

    private final Activity mActivity;
    private final LinearLayout mMenuLayout;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public AppFloatMenu(Activity activity) {
        super(activity);
        mActivity = activity;
        mMenuLayout = new LinearLayout(activity);
        mMenuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp2px(4));
        mMenuLayout.setBackground(background);
        setContentView(mMenuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key goes to the popup and not to the activity underneath.
        setFocusable(true);
        setOutsideTouchable(true);
        setElevation(dp2px(4));
        // A background is needed for outside touches and the back key to close the window.
        setBackgroundDrawable(new GradientDrawable());
    }

    /**
     * Replaces the entries; every row is itemWidth pixels wide.
     */
    public AppFloatMenu items(int itemWidth, String... items) {
        // Calling items again drops the old rows together with their click handlers.
        mMenuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // The index reported to the listener is the entry's index in the items array.
            final int position = i;
            TextView textView = new TextView(mActivity);
            textView.setText(items[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#1F2126"));
            textView.setGravity(Gravity.CENTER);
            // Each row is 44dp high, so three entries at density 2 make the menu 264 px high.
            textView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (int) dp2px(44)));
            textView.setOnClickListener(v -> {
                // The menu is already closed when the listener runs.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            });
            mMenuLayout.addView(textView);
        }
        return this;
    }

    /**
     * Same as the varargs form for a ready-made array (Kotlin callers pass arrayOf(...)).
     */
    public AppFloatMenu items(int itemWidth, CharSequence[] items) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf drops any styling spans and turns a null entry into "null".
            texts[i] = String.valueOf(items[i]);
        }
        return items(itemWidth, texts);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * point is a raw screen position, e.g. the ACTION_DOWN rawX/rawY of the long press.
     */
    public void show(Point point) {
        // Showing a window over a finishing activity fails for lack of a valid window token, so
        // the call is ignored.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        View decorView = mActivity.getWindow().getDecorView();
        // The popup is not laid out yet, so its natural size is measured here. The width is the
        // item width and the height is the sum of the rows.
        mMenuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuWidth = mMenuLayout.getMeasuredWidth();
        int menuHeight = mMenuLayout.getMeasuredHeight();
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        int x = point.x;
        int y = point.y;
        // The menu flips to the left of the point. For example, on a 1080 px screen a 300 px menu
        // at x 900 moves to 600. A menu wider than x is pinned at 0.
        if (x + menuWidth > screenWidth) {
            x = Math.max(0, x - menuWidth);
        }
        if (y + menuHeight > screenHeight) {
            y = Math.max(0, y - menuHeight);
        }
        // With TOP | START gravity, x and y are offsets from the window's top-left corner. The
        // decor view only supplies the window token.
        showAtLocation(decorView, Gravity.TOP | Gravity.START, x, y);
    }

    /**
     * The result is in pixels as a float, and callers cast it where an int is needed.
     */
    private float dp2px(float dp) {
        return dp * mActivity.getResources().getDisplayMetrics().density;
    }
}
