/*
 * Stand-in for TouchImageView (com.ortiz.touchview.TouchImageView), which no registry here serves:
 * an ImageView whose picture, fitted to the view, can be zoomed by pinching or double-tapping and
 * moved by dragging while zoomed, never leaving a gap at an edge it could fill. setZoomEnabled
 * switches the gestures off; canScrollHorizontallyFroyo tells a pager whether the picture can
 * still move sideways before the pager takes over.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3f;
    /**
     * Double tap zooms a fitted picture to 2.5 here, while the library zooms it to its maximum
     * zoom, which is 3 by default.
     */
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mZoomEnabled = true;
    /** Zoom over the fitted picture; 1 is fitted. */
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mZoomEnabled) {
                    return false;
                }
                if (mZoom > 1f) {
                    resetZoom();
                } else {
                    // The zoom jumps straight to its target here, while the library animates a
                    // double-tap zoom.
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomEnabled = enabled;
        if (!enabled) {
            resetZoom();
        }
    }

    /**
     * Whether the picture can move in the direction: below 0 towards its left edge, above 0
     * towards its right edge.
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        if (mZoom <= 1f || !imageBounds()) {
            return false;
        }
        if (direction < 0) {
            return mRect.left < -1f;
        }
        return mRect.right > getWidth() + 1f;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScrollHorizontallyFroyo(direction);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && mZoom > 1f) {
                    // A drag moves the picture only while the finger moves, while the library also
                    // flings it on after release.
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInside();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private void resetZoom() {
        mZoom = 1f;
        fitImage();
    }

    /** Centres the picture and scales it to fit the view, then applies the current zoom. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f,
                (height - drawable.getIntrinsicHeight() * scale) / 2f);
        mMatrix.postScale(mZoom, mZoom, width / 2f, height / 2f);
        keepInside();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(mZoom * factor, MAX_ZOOM));
        float applied = target / mZoom;
        mZoom = target;
        mMatrix.postScale(applied, applied, focusX, focusY);
        keepInside();
    }

    /** The picture's bounds on screen in mRect; false without a picture. */
    private boolean imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        return true;
    }

    /** Moves the picture back so it covers the view where it is large enough, or is centred where not. */
    private void keepInside() {
        if (imageBounds()) {
            float dx = 0f;
            float dy = 0f;
            if (mRect.width() <= getWidth()) {
                dx = (getWidth() - mRect.width()) / 2f - mRect.left;
            } else if (mRect.left > 0) {
                dx = -mRect.left;
            } else if (mRect.right < getWidth()) {
                dx = getWidth() - mRect.right;
            }
            if (mRect.height() <= getHeight()) {
                dy = (getHeight() - mRect.height()) / 2f - mRect.top;
            } else if (mRect.top > 0) {
                dy = -mRect.top;
            } else if (mRect.bottom < getHeight()) {
                dy = getHeight() - mRect.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(mMatrix);
    }
}
