package com.midarel.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/**
 * A TextureView render: hands its surface to the decoder and measures itself to the video's
 * proportions inside the container (AspectRatio_FIT_PARENT). A TextureView, so a frame can be
 * captured with getBitmap().
 */
public class RenderTextureView extends TextureView implements IRender, TextureView.SurfaceTextureListener {

    private IRenderCallback mRenderCallback;
    private Surface mSurface;
    private int mVideoWidth;
    private int mVideoHeight;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    /**
     * Set by release, so a surface that becomes available afterwards is neither created nor handed
     * on.
     */
    private boolean mReleased;

    public RenderTextureView(Context context) {
        super(context);
        // The view is its own listener, and its surface exists only while it is attached to a
        // hardware-accelerated window.
        setSurfaceTextureListener(this);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void setRenderCallback(IRenderCallback callback) {
        mRenderCallback = callback;
        // A surface that already exists is handed over at once.
        if (callback != null && mSurface != null) {
            callback.onSurfaceCreated(mSurface);
        }
    }

    @Override
    public void updateVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void updateAspectRatio(AspectRatio aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void release() {
        mReleased = true;
        // Nulled so that onSurfaceTextureDestroyed does not release the surface a second time.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mRenderCallback = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as default, an UNSPECIFIED side measures 0, and that skips the fitting below.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (mAspectRatio == AspectRatio.AspectRatio_FIT_PARENT && mVideoWidth > 0 && mVideoHeight > 0
                && width > 0 && height > 0) {
            // The side that would overflow is shortened; e.g. a 1920x1080 video in a 1000x1000
            // container is drawn 1000x562.
            if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                height = (int) ((long) width * mVideoHeight / mVideoWidth);
            } else {
                width = (int) ((long) height * mVideoWidth / mVideoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mReleased) {
            return;
        }
        mSurface = new Surface(surfaceTexture);
        if (mRenderCallback != null) {
            mRenderCallback.onSurfaceCreated(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // The decoder keeps drawing into the same surface; only the view's size changed.
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The decoder is told before the surface is released, so it never draws into a freed
        // surface.
        if (mRenderCallback != null) {
            mRenderCallback.onSurfaceDestroyed();
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // A new frame arrived; TextureView redraws itself.
    }
}
