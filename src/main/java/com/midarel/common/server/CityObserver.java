/*
 * Adapts RxJava's Observer to the app's own callbacks. onSubscribe registers the request's
 * Disposable and onNext screens HttpResult envelopes for error codes. onError sorts failures into
 * HTTP, I/O and other, and reads a failed response's body for the server's code and message. Every
 * ending path, whether completion, error or a refused answer, first unregisters the request
 * through release().
 */
package com.midarel.common.server;

import com.midarel.common.R;
import com.midarel.common.base.BaseApplication;
import com.midarel.common.base.BasePresenter;
import com.midarel.common.constant.EventConst;
import com.midarel.common.manger.RxApiManager;
import com.midarel.common.model.EventData;
import com.midarel.common.server.response.HttpResult;
import com.midarel.common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The observer every platform call is subscribed with. Each answer goes to onCompleted; a failure
 * of any kind arrives once in onErrorMsg with a code the screens can tell apart: ERR_CODE_NET
 * (-4097) when the server could not be reached, ERR_CODE_FAIL (-4098) when its answer could not be
 * used, otherwise the server's own code (for example 40000002, device not in the project) from an
 * error body or an answer's errCode, or the HTTP status when there is none. onTaskEndComplete runs
 * after the last answer of a finished request (or of all the merged ones), never after an error.
 * <p>
 * The request is registered with RxApiManager under its tag, and under its presenter when one is
 * given, so it can be cancelled by that tag (RxApiManager.cancel) until it ends.
 */
public abstract class CityObserver<T> implements Observer<T> {

    private static final String TAG = "CityObserver";

    /**
     * The request did not reach the server or got no answer: no network, refused, timed out.
     */
    public static final int ERR_CODE_NET = -0x1001;

    /**
     * The server answered, but the answer could not be turned into the result, or the chain that
     * followed it failed.
     */
    public static final int ERR_CODE_FAIL = -0x1002;

    private static final int HTTP_UNAUTHORIZED = 401;

    /**
     * May be null; then the request is registered only under the presenter, if there is one.
     */
    private final Object tag;
    private final BasePresenter<?> presenter;
    /**
     * Kept so onNext can stop the stream after a refused answer and release can unregister it.
     */
    private Disposable disposable;

    public CityObserver(Object tag) {
        this(tag, null);
    }

    public CityObserver(Object tag, BasePresenter<?> presenter) {
        this.tag = tag;
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // The same Disposable is stored under the tag and, if the presenter is a different object,
        // under the presenter too, so cancelling either key stops the request. The identity check
        // avoids adding it twice under one key.
        if (tag != null) {
            RxApiManager.getInstance().add(tag, d);
        }
        if (presenter != null && presenter != tag) {
            RxApiManager.getInstance().add(presenter, d);
        }
    }

    /**
     * An answer whose envelope carries an error code is a refusal, not a result.
     */
    @Override
    public void onNext(T t) {
        // Only HttpResult answers are screened; any other type always reaches onCompleted. For
        // example, errCode 40000002 ends the request with onErrorMsg(40000002, message).
        if (t instanceof HttpResult && ((HttpResult<?>) t).getErrCode() != 0) {
            HttpResult<?> result = (HttpResult<?>) t;
            Disposable d = disposable;
            if (d != null) {
                // Disposed first, so no further answers or onComplete arrive and onTaskEndComplete
                // never runs for this request.
                d.dispose();
            }
            release();
            String message = result.getMessage();
            // An empty or missing message falls back to the generic failure text.
            if (message == null || message.isEmpty()) {
                message = BaseApplication.getInstance().getString(R.string.server_error_fail);
            }
            onErrorMsg(result.getErrCode(), message);
            return;
        }
        onCompleted(t);
    }

    @Override
    public void onError(Throwable e) {
        // Unregistered before the callback, so the request is gone from RxApiManager even if
        // onErrorMsg throws.
        release();
        LogUtils.loge(TAG, "request " + tag + " failed: " + e);
        // A non-2xx response goes to onHttpError and a transport failure such as a timeout counts
        // as network. Anything else, for example a parse error, counts as an unusable answer.
        if (e instanceof HttpException) {
            onHttpError((HttpException) e);
        } else if (e instanceof IOException) {
            onErrorMsg(ERR_CODE_NET, BaseApplication.getInstance().getString(R.string.server_error_no_net));
        } else {
            onErrorMsg(ERR_CODE_FAIL, BaseApplication.getInstance().getString(R.string.server_error_fail));
        }
    }

    @Override
    public void onComplete() {
        // Unregistered before onTaskEndComplete runs.
        release();
        onTaskEndComplete();
    }

    /**
     * One answer of the request; a merged request calls it once per answer.
     */
    public abstract void onCompleted(T t);

    public abstract void onErrorMsg(int errorCode, String errorMsg);

    /**
     * Runs once after the last answer. Overrides that build their page here need not call super.
     */
    public void onTaskEndComplete() {
        LogUtils.logd(TAG, "request " + tag + " finished");
    }

    private void release() {
        Disposable d = disposable;
        // Null if onSubscribe never ran, leaving nothing to remove.
        if (d == null) {
            return;
        }
        if (tag != null) {
            RxApiManager.getInstance().remove(tag, d);
        }
        // Mirrors the registration in onSubscribe.
        if (presenter != null && presenter != tag) {
            RxApiManager.getInstance().remove(presenter, d);
        }
    }

    /**
     * The error body carries the same envelope as a good answer (code, message); a 401 means the
     * session ended, which is told to the main screens so they go back to login.
     */
    private void onHttpError(HttpException e) {
        // The HTTP status is the code by default; for example, a 500 with an unreadable body ends
        // as onErrorMsg(500, generic text).
        int status = e.code();
        int errorCode = status;
        String message = null;
        try {
            // The error body is read only once here, as a string.
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            String text = body == null ? null : body.string();
            if (text != null && !text.isEmpty()) {
                // An envelope with errCode 0 keeps the HTTP status as the code, but its message is
                // still used.
                HttpResult<?> result = GsonFactory.getGson().fromJson(text, HttpResult.class);
                if (result != null) {
                    if (result.getErrCode() != 0) {
                        errorCode = result.getErrCode();
                    }
                    message = result.getMessage();
                }
            }
        } catch (IOException | RuntimeException ignore) {
            // An unreadable body keeps the HTTP status and the plain message below.
        }
        // A 401 posts the session-ended event whatever the body says, and falls back to the
        // session text when no message came.
        if (status == HTTP_UNAUTHORIZED) {
            EventData eventData = new EventData();
            eventData.setCode(EventConst.EVENT_DATA_SESSION_ID_OVERTIME);
            EventBus.getDefault().post(eventData);
            if (message == null || message.isEmpty()) {
                message = BaseApplication.getInstance().getString(R.string.server_error_session_overtime);
            }
        }
        // The last fallback, used when neither the body nor the 401 case gave a message.
        if (message == null || message.isEmpty()) {
            message = BaseApplication.getInstance().getString(R.string.server_error_fail);
        }
        onErrorMsg(errorCode, message);
    }
}
