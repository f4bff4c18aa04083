/*
 * Stand-in for AMap 3D map's CustomRenderer: app code run with every frame the map draws. The
 * stand-in map draws with a Canvas, so the GL arguments are null.
 */
package com.amap.api.maps;

import android.opengl.GLSurfaceView;

public interface CustomRenderer extends GLSurfaceView.Renderer {
    void OnMapReferencechanged();
}
