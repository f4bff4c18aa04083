/*
 * Stand-in for Huawei Scan Kit's RemoteView, the camera preview that scans codes. The camera is a
 * device: this is a plain dark view that follows the host's lifecycle calls and switches its
 * torch state; no frame is captured, so no result is reported.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {

    private final Rect boundingBox;
    private final int[] formats;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallBack;
    private boolean lightOn;
    /** Where the host's lifecycle stands: the preview would run only while RESUMED. */
    private int state = DESTROYED;

    private static final int DESTROYED = 0;
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    private RemoteView(Context context, Rect boundingBox, int[] formats) {
        super(context);
        this.boundingBox = boundingBox;
        this.formats = formats;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * This stub keeps the callback but never calls it, while Scan Kit calls it as the light around
     * changes.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallBack = callback;
    }

    /**
     * Toggles the torch; returns whether it is now on.
     */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
        state = CREATED;
        lightOn = false;
    }

    public void onStart() {
        state = STARTED;
    }

    public void onResume() {
        state = RESUMED;
    }

    public void onPause() {
        state = STARTED;
    }

    public void onStop() {
        state = CREATED;
    }

    public void onDestroy() {
        state = DESTROYED;
        lightOn = false;
        resultCallback = null;
        lightVisibleCallBack = null;
    }

    public static class Builder {
        private Context context;
        private Rect boundingBox;
        private int[] formats = new int[]{0};

        public Builder setContext(Activity activity) {
            context = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            int[] all = new int[formats.length + 1];
            all[0] = format;
            System.arraycopy(formats, 0, all, 1, formats.length);
            this.formats = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, formats);
        }
    }
}
