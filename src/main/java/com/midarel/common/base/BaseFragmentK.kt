/*
 * A base fragment that ties a presenter to the fragment's view lifecycle and tells subclasses when
 * the fragment becomes visible or hidden. onCreateView attaches the fragment as the presenter's
 * view and builds a loading dialog before inflating the layout. onActivityCreated then passes the
 * host activity to initData. Visibility callbacks come from both onStart/onStop and
 * setUserVisibleHint. onDestroyView releases the presenter, and onDestroy releases the dialog.
 */
package com.midarel.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.midarel.common.iwidget.IOnFragmentStart
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.MidarelToast

abstract class BaseFragmentK<V, P : BasePresenter<V>>(
    private val resId: Int,
    val mPresenter: P
) : Fragment(), IOnFragmentStart {

    private var loadingDialog: LoadingDialog? = null
    protected var isFragmentVisibleToUser: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //noinspection unchecked
        mPresenter.attachView(this as V)

        // context!! throws if the fragment is not attached. The dialog built here is the one used
        // by the show and dismiss helpers below.
        loadingDialog = LoadingDialog.Builder(context!!).create()
        return inflater.inflate(resId, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an AppCompatActivity, or this cast throws.
        initData(activity as AppCompatActivity)
    }

    /**
     * 初始化数据
     * (在{@link #onActivityCreated}中自动调用)
     *
     * @param activity
     */
    protected abstract fun initData(activity: AppCompatActivity)


    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onStart() {
        super.onStart()
        try {
            // onFragmentStart runs only when the fragment is started and its visible hint is true.
            // Any exception it throws is printed and swallowed, so the lifecycle carries on.
            if (mPresenter != null && getUserVisibleHint()) {
                onFragmentStart()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            if (mPresenter != null && getUserVisibleHint()) {
                onFragmentStop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun onPageChangeStart() {

    }

    open fun onPageChangeStop() {
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        try {
            if (mPresenter != null) {
                // When shown, the page hook runs before onFragmentStart. When hidden, the order is
                // reversed, so onFragmentStop runs before onPageChangeStop.
                if (isVisibleToUser) {
                    onPageChangeStart()
                    onFragmentStart()
                } else {
                    onFragmentStop()
                    onPageChangeStop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.setUserVisibleHint(isVisibleToUser)
        // This is set after the callbacks, so inside them isFragmentVisibleToUser still holds the
        // previous value.
        isFragmentVisibleToUser = isVisibleToUser
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.cancel()
        loadingDialog = null
    }

    override fun onDestroyView() {

        // The presenter's onDestroy runs while the view is still attached, and detachView follows.
        mPresenter.onDestroy()
        mPresenter.detachView()
        // Cancels any toast still showing from the shared toast instance.
        MidarelToast.getInstance().cancelToast()
        super.onDestroyView()
    }

    /**
     * 显示网络loading对话框
     */
    protected fun showLoadingProgress() {
        // Does nothing before onCreateView or after onDestroy, while the dialog is null.
        if (loadingDialog != null) loadingDialog?.show()
    }

    /**
     * 取消网络loading对话框
     */
    protected fun dismissLoadingProgress() {
        if (loadingDialog != null) loadingDialog?.dismiss()
    }

}
