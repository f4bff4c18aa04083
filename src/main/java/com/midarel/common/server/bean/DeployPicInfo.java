package com.midarel.common.server.bean;

import com.midarel.common.model.ImageItem;

import java.io.Serializable;

/**
 * One photo slot of the deploy form: which picture is asked for (type is also the key its upload
 * is filed under), whether it must be given, the example picture and text shown in the help
 * dialog, and the photo the user took for it. The callers read and write the fields directly.
 */
public class DeployPicInfo implements Serializable {
    /**
     * Empty rather than null until a type is assigned.
     */
    public String type = "";
    public String title;
    public String description;
    public String imgUrl;
    public boolean isRequired;
    /**
     * Null until the user takes a photo for this slot.
     */
    public ImageItem photoItem;
}
