package com.midarel.common.base;

import androidx.appcompat.app.AppCompatActivity;

import com.midarel.common.manger.RxApiManager;

import java.lang.ref.WeakReference;

/**
 * The view-holding half of {@link BasePresenter}. It is Java on purpose: initData takes a platform
 * type here, so a presenter may declare its parameter as AppCompatActivity or AppCompatActivity?,
 * and getView/isAttachedView read as view/isAttachedView from Kotlin as well as being callable.
 */
public abstract class ViewPresenter<V> {

    /**
     * Weak, so a presenter kept alive by a pending request never keeps its screen alive.
     */
    private WeakReference<V> mViewRef;

    /**
     * Called by the screen (BaseActivity, BaseFragment) once it exists, before initData.
     */
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Called by the screen when it is torn down, after onDestroy. Requests still registered under
     * this presenter are cancelled, so their callbacks never reach a closed screen.
     */
    public void detachView() {
        // Requests are keyed by this presenter, so only those registered under it are cancelled.
        RxApiManager.getInstance().cancel(this);
        if (mViewRef != null) {
            // After this, getView returns null and isAttachedView false; a second call only
            // repeats the cancel.
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once detached (check isAttachedView in late callbacks).
     */
    public V getView() {
        // This is also null when the screen was collected while still attached.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isAttachedView() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * Reads the screen's arguments and starts its first work; the screen calls it from its own
     * init step.
     */
    public abstract void initData(AppCompatActivity activity);

    /**
     * Releases what the presenter holds; the screen calls it just before detachView.
     */
    public abstract void onDestroy();
}
