/*
 * Stand-in for AMap 3D map's Projection: converts between the earth and the map view's pixels
 * for one camera position (Web Mercator, 256 dp tiles, rotated by the bearing).
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Converts between latitude/longitude and view pixels for one camera: Web Mercator fractions are
 * scaled by a world size of 256 × density × 2^zoom, measured from the camera target's pixel and
 * rotated by the bearing. The camera's tilt is never read, whereas the SDK's projection follows
 * the tilted 3D view.
 */
public class Projection {

    static final double MAX_LATITUDE = 85.0511287798;

    private final int width;
    private final int height;
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double cos;
    private final double sin;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.worldSize = worldSize(camera.zoom, density);
        this.centerX = worldX(camera.target.longitude) * worldSize;
        this.centerY = worldY(camera.target.latitude) * worldSize;
        double b = Math.toRadians(camera.bearing);
        this.cos = Math.cos(b);
        this.sin = Math.sin(b);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at 180 W. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double worldY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double fx, double fy) {
        double lng = fx * 360.0 - 180.0;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - fy) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    public PointF toScreenPoint(LatLng latLng) {
        double dx = worldX(latLng.longitude) * worldSize - centerX;
        double dy = worldY(latLng.latitude) * worldSize - centerY;
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        return new PointF((float) (width / 2.0 + dx * cos + dy * sin), (float) (height / 2.0 - dx * sin + dy * cos));
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toScreenPoint(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double x, double y) {
        double sx = x - width / 2.0;
        double sy = y - height / 2.0;
        double dx = sx * cos - sy * sin;
        double dy = sx * sin + sy * cos;
        return fromWorld((centerX + dx) / worldSize, (centerY + dy) / worldSize);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng[] corners = {fromScreen(0, 0), fromScreen(width, 0), fromScreen(0, height), fromScreen(width, height)};
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng corner : corners) {
            builder.include(corner);
        }
        return new VisibleRegion(builder.build());
    }
}
