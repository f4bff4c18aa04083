/*
 * Binds one item_collection_face_list row, a LinearLayout holding a picture plus device name,
 * invalid and time texts. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the four children in the order iv_pic, tv_device_name, tv_invalid, tv_time and
 * constructs the binding only when each exists. A missing child produces a NullPointerException
 * whose message ends with that child's resource name, taken from the root view's resources.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemCollectionFaceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvInvalid;

    @NonNull
    public final TextView tvTime;

    private ItemCollectionFaceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
            @NonNull TextView tvDeviceName, @NonNull TextView tvInvalid, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvDeviceName = tvDeviceName;
        this.tvInvalid = tvInvalid;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionFaceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionFaceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. When attachToParent is true the row is added
        // by addView afterwards, and the returned binding still wraps the row root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_collection_face_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionFaceListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // findViewById searches the root and its descendants, so each id may sit at any depth
        // inside the row. For example, if only tv_invalid is missing, ivPic and tvDeviceName are
        // found first. The break then leaves id equal to tv_invalid, and tv_time is never checked.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_invalid;
            TextView tvInvalid = (TextView) rootView.findViewById(id);
            if (tvInvalid == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, and the constructor stores it together with
            // the four children as given.
            return new ItemCollectionFaceListBinding((LinearLayout) rootView, ivPic, tvDeviceName,
                    tvInvalid, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
