/*
 * Builds a two-button tip dialog on a CustomCornerDialog from an inflated layout, lets callers set
 * the title, message and button texts and colors, and forwards button taps to one optional
 * listener. The cancel button closes the dialog before notifying, while the confirm button only
 * notifies, so the dialog stays open until the caller dismisses it. After destroy the dialog
 * reference is null, so show and dismiss do nothing and isShowing returns false.
 */
package com.midarel.common.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.midarel.common.R;
import com.midarel.common.widgets.CustomCornerDialog;

public class TitleTipDialogUtils {
    public static final int REQUEST_CODE_BLUETOOTH_ON = 546;
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mTvCancel;
    private final TextView mTvConfirm;
    private Activity mActivity;
    private CustomCornerDialog mDialog;
    private TitleTipDialogUtilsClickListener listener;

    /**
     * Delegates to the one-argument constructor first, so mDialog exists before its cancelable
     * flag is set.
     */
    public TitleTipDialogUtils(Activity activity, boolean canCancel) {
        this(activity);
        mDialog.setCancelable(canCancel);
    }

    public TitleTipDialogUtils(Activity activity) {
        mActivity = activity;
        View contentView = View.inflate(mActivity, R.layout.item_dialog_ble_tip, null);
        mTvTitle = contentView.findViewById(R.id.dialog_tip_ble_tv_title);
        mTvMessage = contentView.findViewById(R.id.dialog_tip_ble_tv_message);
        mTvCancel = contentView.findViewById(R.id.dialog_tip_ble_tv_cancel);
        mTvConfirm = contentView.findViewById(R.id.dialog_tip_ble_tv_confirm);
        mDialog = new CustomCornerDialog(mActivity, R.style.CustomCornerDialogStyle, contentView);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener always sees an already closed
                // dialog.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
    }

    /**
     * Returns false once destroy has cleared the dialog.
     */
    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void setTipTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setTipMessageText(String text) {
        mTvMessage.setText(text);
    }

    /**
     * color is a color value passed straight to setTextColor, not a resource id.
     */
    public void setTipCancelText(String text, int color) {
        mTvCancel.setText(text);
        mTvCancel.setTextColor(color);
    }

    public void setTipConfirmText(String text, int color) {
        mTvConfirm.setText(text);
        mTvConfirm.setTextColor(color);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * cancel() closes the dialog, and clearing the reference turns later show, dismiss and
     * isShowing calls into no-ops.
     */
    public void destroy() {
        if (mDialog != null) {
            mDialog.cancel();
            mDialog = null;
        }
    }


    public void setTipDialogUtilsClickListener(TitleTipDialogUtilsClickListener listener) {
        this.listener = listener;
    }

    public void setTipConfirmVisible(boolean tipConfirmVisible) {
        // GONE rather than INVISIBLE, so the hidden confirm button takes no layout space.
        mTvConfirm.setVisibility(tipConfirmVisible ? View.VISIBLE : View.GONE);
    }

    public interface TitleTipDialogUtilsClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
