/*
 * Stand-in for AMap 3D map's AlphaAnimation: fades a marker between two opacities.
 */
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void transform(float t, float[] out) {
        out[0] = fromAlpha + (toAlpha - fromAlpha) * t;
    }
}
