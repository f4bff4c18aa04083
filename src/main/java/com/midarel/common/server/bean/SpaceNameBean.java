package com.midarel.common.server.bean;

import java.io.Serializable;

/**
 * A space id with its name, as SpaceNamesAnalyzer keeps them in its pool.
 */
public class SpaceNameBean implements Serializable {
    /**
     * Both fields start null; callers read and write them directly.
     */
    public String id;
    public String name;
}
