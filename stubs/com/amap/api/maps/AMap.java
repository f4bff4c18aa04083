/*
 * Stand-in for AMap 3D map's AMap (com.amap.api.maps; the 3D map SDK renders with native code).
 * The map the stand-in MapView draws on a Canvas: a plain ground, the lines and markers added to
 * it and the info window of one marker. It keeps a real camera (moves, bounds fitting, Web
 * Mercator projection, metres per pixel), reports the map as loaded once its view is created,
 * reports camera changes and marker taps to the listeners, and pans with a drag. There are no
 * tiles, so no streets are drawn.
 */
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final String STATE_CAMERA = "com.amap.api.maps.camera";

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private volatile Marker infoWindowMarker;
    private View infoWindowView;
    private Marker infoWindowViewMarker;
    private String infoWindowViewTitle;

    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CustomRenderer customRenderer;
    private boolean rendererSurfaceReady;
    private CustomMapStyleOptions customMapStyle;
    private boolean mapCustomEnable;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final OverlayHost host = new OverlayHost() {
        @Override
        public void overlayChanged() {
            view.postInvalidate();
        }

        @Override
        public void overlayRemoved(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            view.postInvalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            infoWindowMarker = marker;
            view.postInvalidate();
        }

        @Override
        public Marker getInfoWindowMarker() {
            return infoWindowMarker;
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(host, options);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        view.postInvalidate();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** Moves at once; the change is reported as for moveCamera. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight(), view.density());
    }

    /** Metres on the ground per pixel at the camera's target. */
    public float getScalePerPixel() {
        CameraPosition position = camera;
        double metresAround = 2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(position.target.latitude));
        return (float) (metresAround / Projection.worldSize(position.zoom, view.density()));
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        infoWindowViewMarker = null;
        view.postInvalidate();
    }

    public void setCustomRenderer(CustomRenderer renderer) {
        customRenderer = renderer;
        rendererSurfaceReady = false;
        view.postInvalidate();
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
        view.postInvalidate();
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
        view.postInvalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // In this stub the style is only stored and nothing is drawn for the user's location,
        // unlike the SDK, which draws the location marker in this style once my-location is on.
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is stored here and no location is requested or shown, unlike the SDK,
        // which starts locating and shows the location layer when enabled.
        myLocationEnabled = enabled;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        // Only the type is stored in this stub, and the ground is drawn alike for every type,
        // unlike the SDK, which switches the base map, for example to satellite imagery.
        mapType = type;
    }

    // The map view's side of the stand-in.

    void onViewCreated(android.os.Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (saved != null && saved.length == 5) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    loaded = true;
                    if (mapLoadedListener != null) {
                        mapLoadedListener.onMapLoaded();
                    }
                }
            }
        });
    }

    void saveState(android.os.Bundle outState) {
        CameraPosition c = camera;
        outState.putDoubleArray(STATE_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    void destroy() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        infoWindowView = null;
        mapLoadedListener = null;
        markerClickListener = null;
        cameraChangeListener = null;
        customRenderer = null;
    }

    private void changeCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        CameraPosition next = update.change.apply(camera, view.mapWidth(), view.mapHeight(), view.density());
        if (next == null) {
            return;
        }
        camera = next;
        view.postInvalidate();
        final CameraPosition reported = next;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(reported);
                    listener.onCameraChangeFinish(reported);
                }
            }
        });
    }

    void draw(Canvas canvas, int width, int height, boolean rendering) {
        boolean customStyle = mapCustomEnable || (customMapStyle != null && customMapStyle.isEnable());
        // In this stub a custom style only swaps the plain ground colour and the style data in the
        // options is never read, unlike the SDK, which restyles the map with it.
        canvas.drawColor(customStyle ? Color.rgb(0x2B, 0x2F, 0x3A) : Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = getProjection();
        float density = view.density();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = projection.toScreenPoint(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        float dot = 6 * density;
        for (Marker marker : sortedMarkers()) {
            LatLng position = marker.getPosition();
            if (position != null) {
                PointF p = projection.toScreenPoint(position);
                marker.draw(canvas, p.x, p.y, dot, paint);
            }
        }
        paint.setAlpha(255);

        Marker shown = infoWindowMarker;
        if (shown != null && !shown.isRemoved() && shown.getPosition() != null) {
            View window = infoWindowFor(shown);
            if (window != null) {
                PointF p = projection.toScreenPoint(shown.getPosition());
                RectF icon = shown.screenBounds(p.x, p.y, dot);
                canvas.save();
                canvas.translate(icon.centerX() - window.getWidth() / 2f, icon.top - window.getHeight());
                window.draw(canvas);
                canvas.restore();
            }
        }

        paint.setColor(customStyle ? Color.LTGRAY : Color.DKGRAY);
        paint.setTextSize(10 * density);
        canvas.drawText("AMap", 8 * density, height - 8 * density - uiSettings.getLogoBottomMargin(), paint);

        CustomRenderer renderer = customRenderer;
        if (renderer != null && rendering) {
            if (!rendererSurfaceReady) {
                rendererSurfaceReady = true;
                // Here the renderer gets null for the GL10 and EGLConfig and is driven from the
                // view's draw pass with no GL context, unlike the SDK, which calls it on its GL
                // thread with a live surface.
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, width, height);
            }
            renderer.onDrawFrame(null);
        }
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return sorted;
    }

    /** The marker's info window view laid out at its size, made again when marker or title change. */
    private View infoWindowFor(Marker marker) {
        if (infoWindowViewMarker != marker || !equal(infoWindowViewTitle, marker.getTitle())) {
            infoWindowViewMarker = marker;
            infoWindowViewTitle = marker.getTitle();
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    View contents = infoWindowAdapter.getInfoContents(marker);
                    if (contents != null) {
                        FrameLayout frame = new FrameLayout(view.getContext());
                        frame.setBackgroundColor(Color.WHITE);
                        frame.addView(contents);
                        window = frame;
                    }
                }
            }
            if (window == null && marker.getTitle() != null) {
                TextView text = new TextView(view.getContext());
                text.setText(marker.getTitle());
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.WHITE);
                int pad = Math.round(8 * view.density());
                text.setPadding(pad, pad, pad, pad);
                window = text;
            }
            if (window != null) {
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                ViewGroup.LayoutParams params = window.getLayoutParams();
                int w = params != null && params.width > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY) : spec;
                int h = params != null && params.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY) : spec;
                window.measure(w, h);
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            infoWindowView = window;
        }
        return infoWindowView;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    boolean onTouchEvent(MotionEvent event, int touchSlop) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && uiSettings.isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    pan(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(camera);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(camera);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Moves the ground by (dx, dy) pixels under a fixed view. */
    private void pan(float dx, float dy) {
        Projection projection = getProjection();
        LatLng target = projection.fromScreen(view.mapWidth() / 2.0 - dx, view.mapHeight() / 2.0 - dy);
        CameraPosition c = camera;
        camera = new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        view.invalidate();
    }

    /**
     * The top clickable marker under the tap goes to the click listener; when none takes it, its
     * info window opens. A tap on no marker closes the info window.
     */
    private void tap(float x, float y) {
        Projection projection = getProjection();
        float dot = 6 * view.density();
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            if (!marker.isClickable() || marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreenPoint(marker.getPosition());
            if (marker.hit(p.x, p.y, x, y, dot)) {
                boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
                if (!consumed && (marker.getTitle() != null || infoWindowAdapter != null)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (infoWindowMarker != null) {
            host.showInfoWindow(null);
        }
    }
}
