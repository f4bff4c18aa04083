/*
 * Stand-in for AMap 3D map's TextureMapView: the same map as MapView, which the SDK draws into a
 * TextureView instead of a SurfaceView; the stand-in draws both on a Canvas.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
