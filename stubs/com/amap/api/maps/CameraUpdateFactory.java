/*
 * Stand-in for AMap 3D map's CameraUpdateFactory: camera moves to a position, a point and zoom, a
 * zoom level, a bearing, or the bounds that fit a box with padding (zoom 3 to 20).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only five kinds of update are built in this stub; the SDK's factory also offers others, such as
 * zoomIn, zoomOut, newLatLng and scrollBy.
 */
public class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                if (position == null || position.target == null) {
                    return null;
                }
                return new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                if (latLng == null) {
                    return null;
                }
                return new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate changeBearing(final float bearing) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(current.target, current.zoom, current.tilt, ((bearing % 360f) + 360f) % 360f);
            }
        });
    }

    /**
     * Centres on bounds at the largest zoom that shows all of it inside the view less padding on
     * every side, facing north.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                if (bounds == null) {
                    return null;
                }
                double west = Projection.worldX(bounds.southwest.longitude);
                double east = Projection.worldX(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0;
                }
                double top = Projection.worldY(bounds.northeast.latitude);
                double bottom = Projection.worldY(bounds.southwest.latitude);
                double spanX = east - west;
                double spanY = bottom - top;
                double availableW = Math.max(1, width - 2 * padding);
                double availableH = Math.max(1, height - 2 * padding);
                double tile = Projection.worldSize(0f, density);
                double zoomX = spanX > 0 ? log2(availableW / (tile * spanX)) : MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(availableH / (tile * spanY)) : MAX_ZOOM;
                float zoom = clampZoom((float) Math.min(zoomX, zoomY));
                double centerX = (west + east) / 2;
                if (centerX >= 1.0) {
                    centerX -= 1.0;
                }
                LatLng center = Projection.fromWorld(centerX, (top + bottom) / 2);
                return new CameraPosition(center, zoom, 0f, 0f);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
