/*
 * Stand-in for AMap 3D map's BitmapDescriptorFactory: makes marker pictures from a drawable
 * resource, a bitmap or a view drawn at its measured size. Resource pictures are kept until
 * clearCache (a map's onLowMemory).
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds marker pictures. fromResource draws a drawable at its intrinsic size (48 px when that is
 * unknown) and returns the same picture for an id until clearCache. fromView measures the view
 * from its layout params, with wrap or match taken as unspecified, and draws it at 1×1 or larger.
 * fromBitmap wraps the given bitmap.
 */
public final class BitmapDescriptorFactory {

    private static final int DEFAULT_SIZE = 48;
    private static Context sContext;
    private static final SparseArray<BitmapDescriptor> sResources = new SparseArray<>();

    private BitmapDescriptorFactory() {
    }

    /** Called by the stand-in map views with their context. */
    public static synchronized void init(Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Drops the pictures kept for resource ids. */
    public static synchronized void clearCache() {
        sResources.clear();
    }

    public static synchronized BitmapDescriptor fromResource(int resId) {
        BitmapDescriptor cached = sResources.get(resId);
        if (cached != null) {
            return cached;
        }
        Context context = sContext != null ? sContext : android.app.ActivityThread.currentApplication();
        Drawable drawable = context.getDrawable(resId);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        BitmapDescriptor descriptor = new BitmapDescriptor(bitmap);
        sResources.put(resId, descriptor);
        return descriptor;
    }

    /** Null for a null bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.measure(spec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width),
                spec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    private static int spec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
