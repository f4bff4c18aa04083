/*
 * Stand-in for AMap 3D map's MapView: the view that shows an AMap (see AMap for what the stand-in
 * draws). The host forwards its lifecycle: onCreate makes the map load, onResume/onPause start and
 * stop CustomRenderer frames, onSaveInstanceState keeps the camera, onLowMemory drops cached marker
 * pictures, onDestroy clears the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {

    private final AMap map;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        BitmapDescriptorFactory.init(context);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        map.onViewCreated(savedInstanceState);
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        map.saveState(outState);
    }

    public void onLowMemory() {
        BitmapDescriptorFactory.clearCache();
    }

    public void onDestroy() {
        resumed = false;
        map.destroy();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Like the SDK's paused GL view, a map that is not resumed runs no CustomRenderer frames.
        map.draw(canvas, getWidth(), getHeight(), resumed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = map.onTouchEvent(event, ViewConfiguration.get(getContext()).getScaledTouchSlop());
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return handled || super.onTouchEvent(event);
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }
}
