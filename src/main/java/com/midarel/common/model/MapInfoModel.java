package com.midarel.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the deploy map screen edits and posts back: the device (sn, or id for a national-standard
 * camera), its address text and its position as [longitude, latitude].
 */
public class MapInfoModel implements Serializable {
    private String sn;
    /**
     * Set instead of sn for a national-standard camera.
     */
    private String id;
    private String location;
    /**
     * Index 0 is longitude, index 1 latitude; null until a position is set.
     */
    private ArrayList<Double> lngLat;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ArrayList<Double> getLngLat() {
        return lngLat;
    }

    public void setLngLat(ArrayList<Double> lngLat) {
        this.lngLat = lngLat;
    }
}
