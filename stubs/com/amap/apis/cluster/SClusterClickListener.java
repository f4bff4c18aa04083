/*
 * Stand-in for the AMap cluster sample library's SClusterClickListener: a tap on a cluster's
 * marker.
 */
package com.amap.apis.cluster;

public interface SClusterClickListener {
    void onClusterClick(Cluster cluster);
}
