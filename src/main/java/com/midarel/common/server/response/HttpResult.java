package com.midarel.common.server.response;

/**
 * The envelope every platform call answers with: a status code, a message for the user and the
 * payload. A call that failed on the server comes back with an HTTP error status and the same
 * envelope (code and message, no data) as its body; CityObserver reads it from there.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the server sent no payload, or when the payload did not fit T (GsonFactory logs
     * the bad field and leaves it out).
     */
    public T getData() {
        return data;
    }
}
