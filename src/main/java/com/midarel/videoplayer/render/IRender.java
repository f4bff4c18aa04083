package com.midarel.videoplayer.render;

import android.view.Surface;
import android.view.View;

/**
 * The view the decoder draws into.
 */
public interface IRender {

    /** Told when the render's surface becomes usable or goes away. */
    interface IRenderCallback {
        /**
         * This may come straight from setRenderCallback when the surface already exists.
         */
        void onSurfaceCreated(Surface surface);

        /**
         * Drawing must stop here; the surface is released right after.
         */
        void onSurfaceDestroyed();
    }

    View getRenderView();

    void setRenderCallback(IRenderCallback callback);

    /** The video's own size, so the view can keep its proportions. */
    void updateVideoSize(int videoWidth, int videoHeight);

    void updateAspectRatio(AspectRatio aspectRatio);

    /** Frees the surface; the view is not used again. */
    void release();
}
