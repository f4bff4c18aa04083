/*
 * Stand-in for AMap 3D map's Marker: an icon on the map at a position, with a title for its info
 * window, an attached object, a rotation and an optional Animation that runs on the main looper.
 * draw and hit are the stand-in map's drawing and tap test.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.model.animation.Animation;

/**
 * Holds a marker's look and place and calls the OverlayHost's overlayChanged after new options,
 * position, title or rotation and after each animation frame; draggable, clickable and object are
 * only stored. startAnimation posts frames on the main looper about every 16 ms until the duration
 * ends, and the Animation rewrites alpha and scale from their values at the start. With
 * FILL_MODE_BACKWARDS, the last frame puts those starting values back. After remove, frames stop,
 * draw paints nothing and hit returns false.
 */
public class Marker extends BasePointOverlay {

    private final OverlayHost host;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean draggable;
    private volatile LatLng position;
    private float zIndex;
    private String title;
    private boolean clickable = true;
    private Object object;
    private float rotateAngle;
    private float alpha = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private Animation animation;
    private volatile boolean removed;

    public Marker(OverlayHost host, MarkerOptions options) {
        this.host = host;
        apply(options);
    }

    private void apply(MarkerOptions options) {
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        draggable = options.draggable;
        position = options.position;
        zIndex = options.zIndex;
    }

    public void setMarkerOptions(MarkerOptions options) {
        apply(options);
        host.overlayChanged();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public void setPosition(LatLng position) {
        this.position = position;
        host.overlayChanged();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        host.overlayChanged();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        host.overlayChanged();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void showInfoWindow() {
        if (!removed) {
            host.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (host.getInfoWindowMarker() == this) {
            host.showInfoWindow(null);
        }
    }

    public boolean isInfoWindowShown() {
        return host.getInfoWindowMarker() == this;
    }

    @Override
    public void remove() {
        removed = true;
        hideInfoWindow();
        host.overlayRemoved(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the set animation from now over its duration; false when none is set.
     */
    public boolean startAnimation() {
        final Animation anim = animation;
        if (anim == null) {
            return false;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final float alpha0 = alpha;
        final float scaleX0 = scaleX;
        final float scaleY0 = scaleY;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (removed) {
                    return;
                }
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) Math.max(1L, anim.getDuration()));
                Interpolator interpolator = anim.getInterpolator();
                float[] look = {alpha0, scaleX0, scaleY0};
                if (t < 1f || anim.getFillMode() != Animation.FILL_MODE_BACKWARDS) {
                    anim.transform(interpolator != null ? interpolator.getInterpolation(t) : t, look);
                }
                alpha = look[0];
                scaleX = look[1];
                scaleY = look[2];
                host.overlayChanged();
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
        return true;
    }

    /**
     * Where the icon lies on screen when the position is at (x, y); a dot of radius defaultRadius
     * without an icon.
     */
    public RectF screenBounds(float x, float y, float defaultRadius) {
        float w = icon != null ? icon.getWidth() * scaleX : 2 * defaultRadius;
        float h = icon != null ? icon.getHeight() * scaleY : 2 * defaultRadius;
        float left = x - anchorU * w;
        float top = y - anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    public boolean hit(float x, float y, float tapX, float tapY, float defaultRadius) {
        return !removed && screenBounds(x, y, defaultRadius).contains(tapX, tapY);
    }

    public void draw(Canvas canvas, float x, float y, float defaultRadius, Paint paint) {
        if (removed) {
            return;
        }
        RectF dst = screenBounds(x, y, defaultRadius);
        canvas.save();
        canvas.rotate(-rotateAngle, x, y);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
        Bitmap bitmap = icon != null ? icon.getBitmap() : null;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, dst, paint);
        } else {
            paint.setColor(Color.RED);
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
            canvas.drawOval(dst, paint);
        }
        canvas.restore();
    }
}
