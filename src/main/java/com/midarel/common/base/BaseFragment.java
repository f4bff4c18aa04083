/*
 * Base fragment that ties a presenter, a view binding and a loading dialog to the fragment
 * lifecycle. onCreateView builds the presenter, attaches the fragment to it, creates the dialog
 * and inflates the binding whose root becomes the view. onActivityCreated registers an observer
 * that calls onFragmentStart on resume and onFragmentStop on stop, but only while the user-visible
 * hint is true. On destroy, the observer releases the toast, dialog, binding and presenter.
 * setUserVisibleHint calls the same hooks together with the page-change hooks.
 */
package com.midarel.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.iwidget.IOnFragmentStart;
import com.midarel.common.widgets.LoadingDialog;
import com.midarel.common.widgets.MidarelToast;

public abstract class BaseFragment<V, P extends BasePresenter<V>, B extends ViewBinding> extends
        Fragment implements IOnFragmentStart {

    public P mPresenter;
    public B mBind;

    private LoadingDialog loadingDialog;

    private LifecycleEventObserver lifecycleObserver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // The unchecked cast hands this fragment to the presenter as its view type V, so a
        // subclass must implement V.
        mPresenter.attachView((V) this);
        loadingDialog = new LoadingDialog.Builder(getContext()).create();
        mBind = initBinding(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is built once and kept in the field, so a repeated onActivityCreated reuses
        // the same instance.
        if (lifecycleObserver == null) {
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                try {
                    switch (event) {
                        case ON_RESUME:
                            // The null check skips the hook after ON_DESTROY has cleared the
                            // presenter. The hint check skips pages that are not currently shown.
                            if (mPresenter != null && getUserVisibleHint()) {
                                onFragmentStart();
                            }
                            break;
                        case ON_STOP:
                            if (mPresenter != null && getUserVisibleHint()) {
                                onFragmentStop();
                            }
                            break;
                        case ON_DESTROY:
                            MidarelToast.getInstance().cancelToast();
                            if (loadingDialog != null) {
                                loadingDialog.cancel();
                                loadingDialog = null;
                            }
                            mBind = null;
                            if (mPresenter != null) {
                                // onDestroy runs while the view is still attached, and only then
                                // is the view detached.
                                mPresenter.onDestroy();
                                mPresenter.detachView();
                                mPresenter = null;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        }
        getLifecycle().addObserver(lifecycleObserver);
        initData((AppCompatActivity) getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // Before onCreateView the presenter is null, so an early hint call triggers no hooks.
            if (mPresenter != null) {
                // Showing runs the page-change hook first; hiding runs it last, mirroring the
                // order.
                if (isVisibleToUser) {
                    onPageChangeStart();
                    onFragmentStart();
                } else {
                    onFragmentStop();
                    onPageChangeStop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super runs after the hooks, so getUserVisibleHint still returns the previous value
        // inside them.
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract void initData(AppCompatActivity activity);

    protected abstract P createPresenter();

    protected abstract B initBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    /**
     * Does nothing before onCreateView or after destroy, because the dialog is null then.
     */
    protected void showLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty by default; subclasses override it to react to becoming the visible page.
     */
    public void onPageChangeStart() {
    }

    public void onPageChangeStop() {
    }

    public void dispatchTouchEvent(MotionEvent ev) {
    }
}
