/*
 * Stand-in for AMap 3D map's marker Animation (com.amap.api.maps.model.animation): a change of a
 * marker's look over a duration, shaped by an interpolator. FILL_MODE_FORWARDS keeps the end look.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Animation {

    public static final int FILL_MODE_FORWARDS = 0;
    public static final int FILL_MODE_BACKWARDS = 1;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration = 250L;
    private int fillMode = FILL_MODE_FORWARDS;
    private Interpolator interpolator = new LinearInterpolator();

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * The look at interpolated time t (0 start, 1 end) as out[0] alpha, out[1] x scale, out[2]
     * y scale; values this animation does not change are left as they are.
     */
    public abstract void transform(float t, float[] out);
}
