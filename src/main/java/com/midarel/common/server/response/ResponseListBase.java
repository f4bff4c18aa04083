package com.midarel.common.server.response;

import java.util.ArrayList;

/**
 * The payload of every list call: one page of items and the number of items the query matches in
 * all, so a screen can show a count beside the page it shows.
 */
public class ResponseListBase<T> {

    private ArrayList<T> list;
    /**
     * The count over all pages, so it can exceed the list's size. It is 0 when missing.
     */
    private long total;

    /**
     * Null when the server sent no list.
     */
    public ArrayList<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
