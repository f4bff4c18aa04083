/*
 * Stand-in for the AMap cluster sample library's CameraChangeManager: passes the map's camera
 * changes on to every registered listener, so more than one can follow the same map.
 */
package com.amap.apis.cluster;

import com.amap.api.maps.model.CameraPosition;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraChangeManager {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private static final List<OnCameraChangeListener> sListeners = new CopyOnWriteArrayList<>();

    public static void addOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        sListeners.remove(listener);
    }

    /** A missing position is not passed on. */
    public static void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            return;
        }
        for (OnCameraChangeListener listener : sListeners) {
            listener.onCameraChange(cameraPosition);
        }
    }

    public static void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            return;
        }
        for (OnCameraChangeListener listener : sListeners) {
            listener.onCameraChangeFinish(cameraPosition);
        }
    }
}
