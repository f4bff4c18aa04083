/*
 * Stand-in for the AMap cluster sample library's Cluster: the items grouped around one centre,
 * with the marker that shows them and the key and picture chosen for that marker.
 */
package com.amap.apis.cluster;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class Cluster {

    private final LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    private Marker marker;
    private int drawableKey;
    private BitmapDescriptor bitmapDescriptor;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public int getDrawableKey() {
        return drawableKey;
    }

    public void setDrawableKey(int drawableKey) {
        this.drawableKey = drawableKey;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }
}
