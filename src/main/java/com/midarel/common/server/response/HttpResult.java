package com.midarel.common.server.response;

/**
 * The envelope every platform call answers with: errCode 0 for success (any other value is the
 * server's error code), a message for the user and the payload. A call the server refuses comes
 * back with an HTTP error status and the same envelope (errCode, message, no data) as its body;
 * CityObserver reports both kinds through onErrorMsg.
 */
public class HttpResult<T> {

    /**
     * An int defaults to 0, so an envelope without errCode reads as success.
     */
    private int errCode;
    private String message;
    private T data;

    /**
     * Gson creates instances through this constructor before filling the fields.
     */
    public HttpResult() {
    }

    public HttpResult(int errCode, String message, T data) {
        this.errCode = errCode;
        this.message = message;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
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
