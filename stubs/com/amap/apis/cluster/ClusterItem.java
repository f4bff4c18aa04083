/*
 * Stand-in for the AMap cluster sample library's ClusterItem (com.amap.apis.cluster, not
 * published): a thing shown on the map that can be grouped into a Cluster.
 */
package com.amap.apis.cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
