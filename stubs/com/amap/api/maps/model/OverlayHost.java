/*
 * Part of the AMap 3D map stand-in (not an SDK type): what the stand-in AMap offers the markers
 * and lines drawn on it, so they can ask for a redraw, leave the map and show their info window.
 */
package com.amap.api.maps.model;

public interface OverlayHost {
    void overlayChanged();

    void overlayRemoved(Object overlay);

    /** Shows marker's info window, closing any other; null closes it. */
    void showInfoWindow(Marker marker);

    Marker getInfoWindowMarker();
}
