package com.midarel.common.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide RequestBuilder started from GlideApp. It takes over the options of the builder it was
 * made from (asBitmap's decode settings, the default transitions) and keeps its own type through
 * load, so extensions written for GlideRequest can follow it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private: only GlideApp creates these.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // super.load returns this builder or a clone of it, and a clone keeps its runtime class,
        // so the cast holds.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
