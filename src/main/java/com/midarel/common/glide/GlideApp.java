package com.midarel.common.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point of the app's Glide calls, GlideApp.with(...).load(...) / .asBitmap(), in the shape
 * of Glide's generated API. No AppGlideModule is declared, so this is a thin wrapper over the
 * RequestManager that Glide.with gives for the same context, view or fragment; the requests it
 * starts are GlideRequests, which the app's own request extensions (roundPlaceHolder) apply to.
 */
public final class GlideApp {

    private final RequestManager requestManager;

    private GlideApp(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    public static GlideApp with(Context context) {
        // The requests follow the lifecycle of what is passed in: an Activity or Fragment pauses
        // and clears them with itself, while the application context keeps them for the life of
        // the app.
        return new GlideApp(Glide.with(context));
    }

    @NonNull
    public static GlideApp with(Activity activity) {
        return new GlideApp(Glide.with(activity));
    }

    @NonNull
    public static GlideApp with(FragmentActivity activity) {
        return new GlideApp(Glide.with(activity));
    }

    @NonNull
    public static GlideApp with(Fragment fragment) {
        return new GlideApp(Glide.with(fragment));
    }

    @NonNull
    public static GlideApp with(View view) {
        return new GlideApp(Glide.with(view));
    }

    /**
     * Loads model (a url, file, uri, resource id ...) as a Drawable.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // The model is set here, so load(...) returns a request that only needs into(...).
        return new GlideRequest<>(Drawable.class, requestManager.asDrawable()).load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // No model is set yet, so the caller must still call load(...) on the result.
        return new GlideRequest<>(Bitmap.class, requestManager.asBitmap());
    }
}
