/*
 * Stand-in for AMap 3D map's BasePointOverlay: a map overlay standing at one point, which a
 * MovingPointOverlay can move.
 */
package com.amap.api.maps.model;

public abstract class BasePointOverlay {

    public abstract LatLng getPosition();

    public abstract void setPosition(LatLng position);

    public abstract void remove();
}
