/*
 * Binds the activity_splash layout, whose LinearLayout root also serves as the acSplashBg field,
 * plus two ImageViews and a LinearLayout. inflate creates the tree, and bind resolves the children
 * by id, throwing with the name of the first one absent.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout acSplashBg;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llLogo;

    private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout acSplashBg,
                                  @NonNull ImageView ivBanner, @NonNull ImageView ivLogo,
                                  @NonNull LinearLayout llLogo) {
        this.rootView = rootView;
        this.acSplashBg = acSplashBg;
        this.ivBanner = ivBanner;
        this.ivLogo = ivLogo;
        this.llLogo = llLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is done separately, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break carries the failing id to the error below.
        // The root cast sets no id because it cannot miss.
        missingId:
        {
            // acSplashBg is the root itself, taken by cast rather than by id, so it needs no null
            // check and is the same object getRoot returns. A root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout acSplashBg = (LinearLayout) rootView;

            id = R.id.iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_logo;
            LinearLayout llLogo = rootView.findViewById(id);
            if (llLogo == null) {
                break missingId;
            }

            return new ActivitySplashBinding((LinearLayout) rootView, acSplashBg, ivBanner, ivLogo, llLogo);
        }
        // Example: a layout lacking ll_logo passes the banner and logo lookups and breaks with id
        // equal to R.id.ll_logo, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
