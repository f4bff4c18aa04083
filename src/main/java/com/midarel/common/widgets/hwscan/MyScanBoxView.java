/*
 * Setters store their state and invalidate, and onDraw rebuilds the box from the view size, border
 * size and offset on each frame, then draws the mask, corners, scan band, notice and flashlight
 * button. onDraw also records the button's tap area in flashRect, which onTouchEvent hit-tests, so
 * taps work only after a draw with the button shown. startAnim feeds scanFraction; lightOn changes
 * only on a tap of the button, before the listener is told.
 */
package com.midarel.common.widgets.hwscan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The overlay drawn over the scanner's preview: the square scan box with its corners, a dimmed
 * area around it, a scan line sweeping down the box, a notice under the box, and a flashlight
 * button inside the box that shows while it is dark or while the light is on.
 */
public class MyScanBoxView extends View {

    public interface ScanBoxClickListener {
        void onFlashLightClick();
    }

    /**
     * Fill of the dimmed area outside the box.
     */
    private static final int MASK_COLOR = 0x60000000;
    /**
     * One sweep from the top of the box to the bottom.
     */
    private static final long SCAN_DURATION_MS = 2000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt in each onDraw; the animator also uses it as the area to redraw.
     */
    private final Rect box = new Rect();
    /**
     * Tap area of the flashlight button from the last draw; empty while the button is hidden.
     */
    private final Rect flashRect = new Rect();
    private ScanBoxClickListener scanBoxClickListener;
    private ValueAnimator scanAnimator;
    /**
     * Scan line position, 0 at the top of the box to 1 at the bottom.
     */
    private float scanFraction;

    /** Offset of the box from the view's vertical centre in px; negative moves it up. */
    private int boxTopOffset;
    private int borderWidth;
    private int borderHeight;
    private int[] scanLineColors = {Color.TRANSPARENT, Color.WHITE};
    private Drawable flashLightOnDrawable;
    private Drawable flashLightOffDrawable;
    private String flashLightOnText;
    private String scanNoticeText;
    private boolean dark;
    /**
     * Flipped only by taps on the button, so it follows the taps and not the torch itself.
     */
    private boolean lightOn;

    public MyScanBoxView(Context context) {
        super(context);
        // Default box is a 240 dp square.
        borderWidth = borderHeight = dp(240);
    }

    public void setScanBoxClickListener(ScanBoxClickListener scanBoxClickListener) {
        this.scanBoxClickListener = scanBoxClickListener;
    }

    public void setBoxTopOffset(int boxTopOffset) {
        this.boxTopOffset = boxTopOffset;
        invalidate();
    }

    /**
     * Sizes in px; onDraw clips them to the view.
     */
    public void setBorderSize(int width, int height) {
        borderWidth = width;
        borderHeight = height;
        invalidate();
    }

    /** Colours of the band that trails the scan line, from its top edge down to the line. */
    public void setScanLineColor(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return;
        }
        // A gradient needs at least two colours, so the last one is repeated: [c] becomes [c, c],
        // while [a, b, c] stays as it is. The last colour also colours the corners.
        int[] values = new int[Math.max(2, colors.size())];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.get(Math.min(i, colors.size() - 1));
        }
        scanLineColors = values;
        invalidate();
    }

    public void setFlashLightOnDrawable(int resId) {
        flashLightOnDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setFlashLightOffDrawable(int resId) {
        flashLightOffDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** The prompt under the flashlight button while the light is off. */
    public void setFlashLightOnText(String text) {
        flashLightOnText = text;
        invalidate();
    }

    public void setScanNoticeText(String text) {
        scanNoticeText = text;
        invalidate();
    }

    /** Reported by the light sensor; a dark scene shows the flashlight button. */
    public void setDark(boolean dark) {
        if (this.dark != dark) {
            this.dark = dark;
            invalidate();
        }
    }

    /** Starts the scan line sweeping down the box, again and again, until the view is detached. */
    public void startAnim() {
        // A second start while running is ignored, so two animators never drive scanFraction.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            return;
        }
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(SCAN_DURATION_MS);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scanFraction = (float) animation.getAnimatedValue();
                invalidate(box);
            }
        });
        scanAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting it to null makes startAnim build a new animator after the view is attached
        // again.
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    private boolean isFlashLightShown() {
        // The button stays while the light is on, so it can still be turned off after the scene
        // gets bright.
        return dark || lightOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Example: a 1080×1920 view, a 720 px border and an offset of -100 give left 180 and top
        // 500, so the box is 180,500 to 900,1220.
        int boxW = Math.min(borderWidth, w);
        int boxH = Math.min(borderHeight, h);
        int left = (w - boxW) / 2;
        int top = (h - boxH) / 2 + boxTopOffset;
        box.set(left, top, left + boxW, top + boxH);

        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Top and bottom strips span the full width, and the side strips fill only the height
        // between them, so no area is dimmed twice.
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);

        int cornerColor = scanLineColors[scanLineColors.length - 1];
        paint.setColor(cornerColor);
        // Each corner gets two arms, len long and thick wide, one along each edge.
        int len = dp(20);
        int thick = dp(3);
        canvas.drawRect(box.left, box.top, box.left + len, box.top + thick, paint);
        canvas.drawRect(box.left, box.top, box.left + thick, box.top + len, paint);
        canvas.drawRect(box.right - len, box.top, box.right, box.top + thick, paint);
        canvas.drawRect(box.right - thick, box.top, box.right, box.top + len, paint);
        canvas.drawRect(box.left, box.bottom - thick, box.left + len, box.bottom, paint);
        canvas.drawRect(box.left, box.bottom - len, box.left + thick, box.bottom, paint);
        canvas.drawRect(box.right - len, box.bottom - thick, box.right, box.bottom, paint);
        canvas.drawRect(box.right - thick, box.bottom - len, box.right, box.bottom, paint);

        // With boxH 720 and fraction 0.5, the line sits 360 px below the top and the band starts
        // 180 px below it. Near the top, bandTop is clamped to the box, and a band of 1 px or less
        // (e.g. at fraction 0) is not drawn.
        float lineY = box.top + boxH * scanFraction;
        float bandTop = Math.max(box.top, lineY - boxH / 4f);
        if (lineY - bandTop > 1f) {
            paint.setShader(new LinearGradient(0, bandTop, 0, lineY, scanLineColors, null, Shader.TileMode.CLAMP));
            // Inset by the corner thickness so the band stays between the side arms.
            canvas.drawRect(new RectF(box.left + thick, bandTop, box.right - thick, lineY), paint);
            paint.setShader(null);
        }

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!TextUtils.isEmpty(scanNoticeText)) {
            paint.setTextSize(sp(14));
            canvas.drawText(scanNoticeText, box.centerX(), box.bottom + dp(32), paint);
        }

        // Cleared on every draw so a hidden button leaves no tap area behind.
        flashRect.setEmpty();
        if (isFlashLightShown()) {
            // When the drawable is missing, the tap area still exists.
            Drawable icon = lightOn ? flashLightOnDrawable : flashLightOffDrawable;
            int size = dp(32);
            // The button sits inside the box, 72 dp above its bottom edge.
            int iconTop = box.bottom - dp(72);
            flashRect.set(box.centerX() - size / 2, iconTop, box.centerX() + size / 2, iconTop + size);
            if (icon != null) {
                icon.setBounds(flashRect);
                icon.draw(canvas);
            }
            if (!lightOn && !TextUtils.isEmpty(flashLightOnText)) {
                paint.setTextSize(sp(12));
                canvas.drawText(flashLightOnText, box.centerX(), flashRect.bottom + dp(18), paint);
            }
            // The tap area reaches down over the prompt.
            flashRect.inset(-dp(16), -dp(8));
            flashRect.bottom += dp(18);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event inside the tap area is consumed, so the view keeps the gesture and gets its
        // ACTION_UP; the light toggles only on UP.
        if (!flashRect.isEmpty() && flashRect.contains((int) event.getX(), (int) event.getY())) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                lightOn = !lightOn;
                invalidate();
                performClick();
                if (scanBoxClickListener != null) {
                    scanBoxClickListener.onFlashLightClick();
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * dp rounds to whole pixels for sizes; sp keeps the fraction for text size.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
