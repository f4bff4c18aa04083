package com.midarel.common.model;

import java.io.Serializable;

/**
 * One entry of the menu dialogs: type is the key the screen switches on (e.g. "menu_scan"), title
 * the text shown and resID the icon, which may be null where the menu shows text only.
 */
public class PopMenuItem implements Serializable {
    /**
     * All fields are final, so an item cannot change once built.
     */
    private final String type;
    private final String title;
    /**
     * Integer so null can mean "no icon"; check for null before using it as a resource id, since
     * unboxing null throws.
     */
    private final Integer resID;

    public PopMenuItem(String type, String title, Integer resID) {
        this.type = type;
        this.title = title;
        this.resID = resID;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getResID() {
        return resID;
    }
}
