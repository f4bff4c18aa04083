/*
 * Stand-in for AMap 3D map's CustomMapStyleOptions: a custom map style's data files and whether
 * it is on. The stand-in map draws one plain style; an enabled custom style darkens it.
 */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {

    private byte[] styleData;
    private byte[] styleExtraData;
    private boolean enable;

    public byte[] getStyleData() {
        return styleData;
    }

    public void setStyleData(byte[] styleData) {
        this.styleData = styleData;
    }

    public byte[] getStyleExtraData() {
        return styleExtraData;
    }

    public void setStyleExtraData(byte[] styleExtraData) {
        this.styleExtraData = styleExtraData;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
