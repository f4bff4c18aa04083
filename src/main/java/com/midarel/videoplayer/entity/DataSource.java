package com.midarel.videoplayer.entity;

import java.io.Serializable;

/**
 * What the player plays: a stream address (http, https, rtmp, rtsp ...) or a local file path.
 * Serializable so it can travel in an event bundle.
 */
public class DataSource implements Serializable {

    private String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /**
     * The decoder reads the string once, in setDataSource; changing it afterwards does not change
     * what is playing.
     */
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DataSource{data='" + data + "'}";
    }
}
