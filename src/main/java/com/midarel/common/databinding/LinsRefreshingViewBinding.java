/*
 * Binds the lins_refreshing_view layout by inflating it straight into a required parent and then
 * binding that parent, so the binding's root is the caller's ViewGroup rather than a new view. The
 * single ImageView progressIv is found under the parent after inflation; if it is missing, a
 * NullPointerException names its id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

import java.util.Objects;

public final class LinsRefreshingViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView progressIv;

    private LinsRefreshingViewBinding(@NonNull View rootView, @NonNull ImageView progressIv) {
        this.rootView = rootView;
        this.progressIv = progressIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes no attach flag: the two-argument inflate attaches to the non-null parent, and bind
     * runs on parent, so the lookup searches all of the parent's children, not only the ones just
     * added.
     */
    @NonNull
    public static LinsRefreshingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before inflating, since a null parent would leave
        // nothing to bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.lins_refreshing_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LinsRefreshingViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.progressIv;
            ImageView progressIv = rootView.findViewById(id);
            if (progressIv == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type works as the root here.
            return new LinsRefreshingViewBinding(rootView, progressIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
