/*
 * Binds the pop_filter_person_file layout, whose root is a LinearLayout, to typed fields.
 * Inflation goes through bind, which resolves five children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The root appears twice: as the private
 * rootView_ returned by getRoot and as the public rootView field. bind sets both to the same view.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopFilterPersonFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Same object as getRoot returns; bind fills it from the root instead of looking up a child.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReset;

    private PopFilterPersonFileBinding(@NonNull LinearLayout rootView_, @NonNull ConstraintLayout clContent,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
            @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
        this.rootView_ = rootView_;
        this.clContent = clContent;
        this.llBottom = llBottom;
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static PopFilterPersonFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFilterPersonFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with a parent but attachToRoot false uses parent only for layout params. The
        // root is attached below when asked, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.pop_filter_person_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFilterPersonFileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null from any findViewById breaks out with id still set to that view's id, skipping
        // every later lookup.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // The root is cast here, before the later lookups, so a root that is not a
            // LinearLayout throws ClassCastException even if all children exist.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // The root is passed twice: as rootView_, and through root as the public rootView
            // field.
            return new PopFilterPersonFileBinding((LinearLayout) rootView, clContent, llBottom, root, rvContent,
                    tvConfirm, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
