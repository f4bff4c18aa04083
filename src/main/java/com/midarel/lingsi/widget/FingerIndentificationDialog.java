/*
 * Fingerprint prompt dialog built on AFingerDialog. It inflates its own layout, sizes the title to
 * 80% of the screen width, and reacts to the base class's callbacks: it dismisses on success or on
 * the cancel button and asks for a retry after a failed match. On error it shows an
 * attempts-exhausted message and then closes.
 */
package com.midarel.lingsi.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.codersun.fingerprintcompat.AFingerDialog;
import com.midarel.common.utils.ScreenUtils;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.DialogFingerIndentificationLess28Binding;

public class FingerIndentificationDialog extends AFingerDialog{
    DialogFingerIndentificationLess28Binding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_finger_indentification_less_28, null);
        mBind= DialogFingerIndentificationLess28Binding.bind(view);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBind.tvTitle.getLayoutParams();
        if (layoutParams != null){
            // A 1080 px wide screen, for example, gives an 864 px title; the cast to int drops any
            // fraction.
            layoutParams.width=(int) (ScreenUtils.getScreenWidth(getDialog().getContext()) * 0.8f);
            mBind.tvTitle.setLayoutParams(layoutParams);
        }
        mBind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        return mBind.getRoot();
    }

    private void onViewClick(View v) {
        dismiss();
    }

    @Override
    public void onSucceed() {
        dismiss();
    }

    /**
     * Help hints and authentication cancellation are ignored; the title text changes only on
     * failure and error.
     */
    @Override
    public void onHelp(String s) {

    }

    @Override
    public void onFailed() {
        // A failed match keeps the dialog open and only changes the title, so the user can try
        // again.
        mBind.tvTitle.setText(getString(R.string.title_finger_identification_try_again));
    }

    @Override
    public void onError(String s) {
        mBind.tvTitle.setText(getString(R.string.title_finger_identification_times_over));
        // Dismissal waits 1000 ms so the message stays readable; posting on the title view runs it
        // on that view's message queue.
        mBind.tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    @Override
    public void onCancelAuth() {

    }
}
