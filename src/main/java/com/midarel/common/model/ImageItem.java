package com.midarel.common.model;

import java.io.Serializable;

/**
 * A photo or video shown or picked in the app. path is a local file path or, with fromUrl, a
 * remote url; thumbPath is the cover of a video; isRecord marks a video; tag groups or labels the
 * item (e.g. the deploy picture type or "visible light"); autoPlay starts a video when shown.
 * Serializable so lists of items can travel in intents and fragment arguments. The callers read
 * and write the fields directly, from Kotlin as well as Java.
 */
public class ImageItem implements Serializable {
    public String name;
    /**
     * Read together with fromUrl: the same field holds either a local path or a remote url.
     */
    public String path;
    public String thumbPath;
    public String tag;
    public boolean fromUrl;
    /**
     * True for a video, whose cover is thumbPath.
     */
    public boolean isRecord;
    /**
     * Only matters for videos.
     */
    public boolean autoPlay;
}
