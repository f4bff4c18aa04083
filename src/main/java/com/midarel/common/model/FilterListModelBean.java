package com.midarel.common.model;

import com.midarel.common.widgets.DefaultTypeFilterPopWindow;

/**
 * One option of a filter pop-up: type is the key sent to the server, name the text shown, select
 * whether it is checked, statusValue the device status it filters on (1 online, 0 offline), and childType the group it belongs to where one pop-up holds several
 * groups of options.
 */
public class FilterListModelBean {
    /**
     * type is what the server gets; name is only shown.
     */
    private String type;
    private String name;
    /**
     * False by default, so a new option starts unchecked.
     */
    private boolean select;
    /**
     * Set only where a pop-up holds several groups; otherwise it stays null.
     */
    private DefaultTypeFilterPopWindow.ChildType childType;
    /**
     * An unset value is 0, the same as offline, so this field alone cannot tell an offline option
     * from one that never set it.
     */
    private int statusValue;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public DefaultTypeFilterPopWindow.ChildType getChildType() {
        return childType;
    }

    public void setChildType(DefaultTypeFilterPopWindow.ChildType childType) {
        this.childType = childType;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }
}
