/*
 * Builds a bottom list dialog from a copy of the given names and reports row taps through
 * SelectDialogListener. The constructor only stores data; views are inflated, the window is sized
 * and the adapter is attached in onCreate, which runs on the first show. The inner adapter reads
 * mNames and mCheckIndex straight from the dialog. A row tap and the cancel row both close the
 * dialog, but only a row tap reaches the listener.
 */
package com.midarel.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.midarel.common.databinding.ViewDialogItemBinding;
import com.midarel.common.databinding.ViewDialogSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list dialog: an optional title, one row per name and a cancel row. Tapping a row closes
 * the dialog and reports the row to the listener (position is the index into names). With a
 * checkIndex, that row is shown highlighted as the current choice; -1 highlights none.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    /**
     * Names are copied, so changes the caller makes to its list afterwards do not reach the rows;
     * a null list leaves the dialog with no rows.
     */
    private final List<String> mNames = new ArrayList<>();
    private final String mTitle;
    private final int mCheckIndex;
    private ViewDialogSelectBinding mBind;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        // Passes -1 as checkIndex, which matches no position, so no row is highlighted.
        this(activity, -1, theme, listener, names, title);
    }

    public SelectDialog(Activity activity, int checkIndex, int theme, SelectDialogListener listener,
                        List<String> names, String title) {
        super(activity, theme);
        mActivity = activity;
        mCheckIndex = checkIndex;
        mListener = listener;
        if (names != null) {
            mNames.addAll(names);
        }
        mTitle = title;
        // Tapping outside the window dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBind is only set here, so the views exist only once show has created the dialog.
        mBind = ViewDialogSelectBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Anchors the window at the bottom and stretches it across the full width while its
            // height follows the content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        if (TextUtils.isEmpty(mTitle)) {
            mBind.mTvTitle.setVisibility(View.GONE);
        } else {
            mBind.mTvTitle.setVisibility(View.VISIBLE);
            mBind.mTvTitle.setText(mTitle);
        }
        // A long list scrolls inside at most 60% of the screen height.
        mBind.dialogList.setMaxHeight((int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        mBind.dialogList.setAdapter(new DialogAdapter());
        mBind.dialogList.setOnItemClickListener(this);
        mBind.mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener runs, so it is already closing when the
        // listener is called.
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(parent, view, position, id);
        }
    }

    private class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mNames.size();
        }

        @Override
        public String getItem(int position) {
            return mNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so the listener's id equals its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewDialogItemBinding itemBind;
            // Rows are reused: a new row keeps its binding in its tag, and a recycled convertView
            // hands it back instead of inflating again.
            if (convertView == null) {
                itemBind = ViewDialogItemBinding.inflate(getLayoutInflater(), parent, false);
                itemBind.getRoot().setTag(itemBind);
            } else {
                itemBind = (ViewDialogItemBinding) convertView.getTag();
            }
            itemBind.dialogItemBt.setText(getItem(position));
            // Both branches set a colour, so a recycled row that was highlighted is reset when it
            // shows another name.
            itemBind.dialogItemBt.setTextColor(position == mCheckIndex
                    ? Color.parseColor("#2B6DE5") : Color.parseColor("#1F2126"));
            return itemBind.getRoot();
        }
    }
}
