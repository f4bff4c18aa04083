package com.midarel.common.model;

import com.midarel.common.widgets.DefaultTypeFilterPopWindow;

/**
 * One option of a filter pop-up: type is the key sent to the server, name the text shown, select
 * whether it is checked, and childType the group it belongs to where one pop-up holds several
 * groups of options.
 */
public class FilterListModelBean {
    private String type;
    private String name;
    private boolean select;
    private DefaultTypeFilterPopWindow.ChildType childType;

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
}
