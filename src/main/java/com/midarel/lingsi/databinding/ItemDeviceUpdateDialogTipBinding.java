/*
 * Binds the item_device_update_dialog_tip layout: a LinearLayout root with a rotating image, a
 * circular progress bar, content text and title text. bind resolves four children by id and treats
 * the root itself as llUpdating. The binding therefore holds five child references, and llUpdating
 * is the same view as the root. The inflate overloads only create the tree and pass its root to
 * bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemDeviceUpdateDialogTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvDialogRotate;

    @NonNull
    public final LinearLayout llUpdating;

    @NonNull
    public final ProgressBar progressBarCircle;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvTitle;

    private ItemDeviceUpdateDialogTipBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imvDialogRotate, @NonNull LinearLayout llUpdating,
            @NonNull ProgressBar progressBarCircle, @NonNull TextView tvDialogContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imvDialogRotate = imvDialogRotate;
        this.llUpdating = llUpdating;
        this.progressBarCircle = progressBarCircle;
        this.tvDialogContent = tvDialogContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceUpdateDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceUpdateDialogTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_update_dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceUpdateDialogTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.imv_dialog_rotate;
            ImageView imvDialogRotate = (ImageView) rootView.findViewById(id);
            if (imvDialogRotate == null) {
                break missingId;
            }

            // llUpdating needs no lookup because it is the root, so id is not updated here and a
            // later failure names the next child instead. It also means that hiding llUpdating
            // hides the whole item.
            LinearLayout llUpdating = (LinearLayout) rootView;

            // For example, if progress_bar_circle is missing, imv_dialog_rotate has already been
            // found. id then becomes progress_bar_circle, and the break makes that the name in the
            // message.
            id = R.id.progress_bar_circle;
            ProgressBar progressBarCircle = (ProgressBar) rootView.findViewById(id);
            if (progressBarCircle == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = (TextView) rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed both as the root and, through llUpdating, as a child field.
            return new ItemDeviceUpdateDialogTipBinding((LinearLayout) rootView, imvDialogRotate,
                    llUpdating, progressBarCircle, tvDialogContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
