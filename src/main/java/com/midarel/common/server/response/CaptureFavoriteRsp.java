package com.midarel.common.server.response;

/**
 * Answer to a capture favourite: the id the server gave the saved picture, which the screen keeps
 * so a second tap updates that favourite instead of adding another.
 */
public class CaptureFavoriteRsp {

    /**
     * Null when the server sent no id.
     */
    private String captureFavoriteUid;

    public String getCaptureFavoriteUid() {
        return captureFavoriteUid;
    }
}
