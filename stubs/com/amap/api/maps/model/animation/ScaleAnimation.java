/*
 * Stand-in for AMap 3D map's ScaleAnimation: grows or shrinks a marker about its anchor.
 */
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public void transform(float t, float[] out) {
        out[1] = fromX + (toX - fromX) * t;
        out[2] = fromY + (toY - fromY) * t;
    }
}
