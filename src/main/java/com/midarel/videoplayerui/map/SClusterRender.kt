/*
 * Lets a renderer turn a cluster into an integer key for choosing its drawable.
 */
package com.midarel.videoplayerui.map

import com.amap.apis.cluster.Cluster

interface SClusterRender {
    fun getDrawableKey(cluster: Cluster): Int
}
