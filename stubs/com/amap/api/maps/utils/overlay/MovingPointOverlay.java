/*
 * Stand-in for AMap 3D map's MovingPointOverlay (com.amap.api.maps.utils.overlay): moves a point
 * overlay along a path at even speed over a total duration, on the main looper, telling the move
 * listener the distance left in metres after each step and exactly 0 on arrival.
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long FRAME_MS = 16L;

    private final BasePointOverlay overlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private long totalDurationMs = 10_000L;
    private MoveListener moveListener;
    private Runnable step;

    public MovingPointOverlay(AMap map, BasePointOverlay overlay) {
        this.overlay = overlay;
    }

    /** The path to move along; the overlay is put on its first point. */
    public void setPoints(List<LatLng> path) {
        stopMove();
        points.clear();
        for (LatLng point : path) {
            if (point != null) {
                points.add(point);
            }
        }
        if (!points.isEmpty()) {
            overlay.setPosition(points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationMs = Math.max(0, seconds) * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        stopMove();
        if (points.isEmpty()) {
            return;
        }
        final List<LatLng> path = new ArrayList<>(points);
        final double[] reached = new double[path.size()];
        for (int i = 1; i < path.size(); i++) {
            reached[i] = reached[i - 1] + AMapUtils.calculateLineDistance(path.get(i - 1), path.get(i));
        }
        final double length = reached[reached.length - 1];
        final long start = SystemClock.uptimeMillis();
        step = new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                if (totalDurationMs <= 0 || elapsed >= totalDurationMs || length <= 0) {
                    step = null;
                    overlay.setPosition(path.get(path.size() - 1));
                    if (moveListener != null) {
                        moveListener.move(0.0);
                    }
                    return;
                }
                double travelled = length * elapsed / totalDurationMs;
                int i = 1;
                while (i < path.size() - 1 && reached[i] < travelled) {
                    i++;
                }
                double segment = reached[i] - reached[i - 1];
                double f = segment > 0 ? (travelled - reached[i - 1]) / segment : 1.0;
                LatLng a = path.get(i - 1);
                LatLng b = path.get(i);
                overlay.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * f,
                        a.longitude + (b.longitude - a.longitude) * f));
                if (moveListener != null) {
                    moveListener.move(length - travelled);
                }
                handler.postDelayed(this, FRAME_MS);
            }
        };
        handler.post(step);
    }

    public void stopMove() {
        if (step != null) {
            handler.removeCallbacks(step);
            step = null;
        }
    }

    public void removeMarker() {
        stopMove();
        overlay.remove();
    }

    public LatLng getPosition() {
        return overlay.getPosition();
    }

    public void setPosition(LatLng position) {
        overlay.setPosition(position);
    }
}
