package com.midarel.videoplayer.style;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shapes a view (the player's container) by clipping it to an outline: rounded corners, or none.
 */
public class StyleSetter {

    private final View mView;

    public StyleSetter(View view) {
        mView = view;
    }

    /** Rounded corners over the whole view. */
    public void setRoundRectShape(float radius) {
        setRoundRectShape(null, radius);
    }

    /**
     * Rounded corners over a rectangle of the view's size given by rect (its width and height;
     * its position is ignored, the shape starts at the view's own top left). A null rect takes
     * the view's size at each layout.
     */
    public void setRoundRectShape(final Rect rect, final float radius) {
        if (mView == null) {
            return;
        }
        // The provider is asked again at each layout and each invalidateOutline, so a null rect
        // follows the view's current size.
        mView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = rect != null ? rect.width() : view.getWidth();
                int height = rect != null ? rect.height() : view.getHeight();
                outline.setRoundRect(0, 0, width, height, radius);
            }
        });
        // Without this the outline only shapes the shadow; the content is not clipped.
        mView.setClipToOutline(true);
        mView.invalidateOutline();
    }

    /** Back to the view's plain shape. */
    public void clearShapeStyle() {
        if (mView == null) {
            return;
        }
        mView.setClipToOutline(false);
        // BACKGROUND is the view default: the outline follows the background drawable.
        mView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        mView.invalidateOutline();
    }
}
