/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the dialog both
 * pickers show. Its container holds a bar with the cancel button, title and submit button, the
 * optional title area (the builder's inner view, or a row of option titles) and the row of wheels
 * the subclass fills. With isDialog the container sits in the middle of a dialog window that dims
 * what is behind; otherwise the dialog covers the screen with the outside colour and the
 * container sits at the bottom. A tap outside the container, cancel, submit and back close it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelContainer;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    protected TextView tvTitle;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.isDialog ? Color.TRANSPARENT : options.colorOutSide);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.colorBackground);
        // Taps on the picker itself must not reach the outside area behind it.
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            params.leftMargin = dp(30);
            params.rightMargin = dp(30);
        }
        rootView.addView(contentContainer, params);
        contentContainer.addView(createTitleBar());
        wheelContainer = new LinearLayout(context);
        wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelContainer.setPadding(dp(8), dp(8), dp(8), dp(8));
    }

    private View createTitleBar() {
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(mPickerOptions.colorTitleBar);
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        btnCancel = barText(mPickerOptions.textCancel, mPickerOptions.colorCancel, mPickerOptions.textSizeSubmitCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        bar.addView(btnCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        tvTitle = barText(mPickerOptions.textTitle, mPickerOptions.colorTitle, mPickerOptions.textSizeTitle);
        bar.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        btnSubmit = barText(mPickerOptions.textSubmit, mPickerOptions.colorSubmit, mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(btnSubmit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return bar;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /**
     * Adds the title area (the inner view, else one title per wheel) when it is switched on, then
     * the wheel row. Subclasses call it once their wheels are in wheelContainer.
     */
    protected void addContent(String[] wheelTitles) {
        if (mPickerOptions.optionTitleViewVisible) {
            View inner = mPickerOptions.innerView;
            if (inner != null) {
                if (inner.getParent() instanceof ViewGroup) {
                    ((ViewGroup) inner.getParent()).removeView(inner);
                }
                contentContainer.addView(inner, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (wheelTitles != null) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(dp(8), dp(8), dp(8), 0);
                for (String title : wheelTitles) {
                    TextView view = new TextView(context);
                    view.setText(title);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(mPickerOptions.textColorCenter);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel - 2);
                    row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                contentContainer.addView(row);
            }
        }
        contentContainer.addView(wheelContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A wheel styled as the options say, added to the wheel row with an equal share. */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setLabel(label);
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the wheels' values to the select listener; called on submit. */
    protected abstract void returnData(View submit);

    public void show() {
        if (isShowing()) {
            return;
        }
        // In this stub the dialog is made on the first show() whether or not isDialog is on, and
        // the picker appears and closes with no animation. The library builds its dialog up front,
        // and only with isDialog; otherwise it adds the picker to the activity's decor view, so
        // its getDialog() returns null there. It also slides the picker in and out.
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    private Dialog createDialog() {
        Dialog dialog;
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCancelable(mPickerOptions.cancelable);
        dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mPickerOptions.isDialog
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            }
        });
        return dialog;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** The dialog the picker is shown in; null until the first show(). */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The container holding the picker inside the dialog (its params are FrameLayout ones). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
