/*
 * Stand-in for AMap 3D map's CameraUpdate: a change of the camera, worked out against the
 * current camera and the map view's size when the map applies it.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        /** The new camera; null leaves the camera as it is. */
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
