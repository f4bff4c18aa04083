/*
 * Stand-in for AMap 3D map's Polyline: a line through points on the map, until removed.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps an unmodifiable copy of the points and one colour: a used texture's middle pixel, else
 * black.
 */
public class Polyline {

    private final OverlayHost host;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(OverlayHost host, PolylineOptions options) {
        this.host = host;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.width = options.width;
        Bitmap texture = options.useTexture && options.customTexture != null ? options.customTexture.getBitmap() : null;
        this.color = texture != null ? texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2) : Color.BLACK;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        host.overlayRemoved(this);
    }
}
