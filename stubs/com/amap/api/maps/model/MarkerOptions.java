/*
 * Stand-in for AMap 3D map's MarkerOptions: how a new marker looks and where it stands. The
 * anchor is the point of the icon, as fractions of its width and height, put on the position.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean draggable;
    LatLng position;
    float zIndex;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
