/*
 * Builds a screen for reporting a hidden danger from a template: the presenter creates the form
 * views and passes them one by one to addView, which stacks them in contentLL. The activity is the
 * view side of an MVP pair, and the presenter drives titles, dialogs, navigation and the
 * blank-state modes. Each form view is expected to be a CustomLayoutAttachListener, so the
 * activity can ask each one whether its data is ready and enable or disable the submit button.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.children

import com.midarel.common.base.BaseActivity
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityReportHiddenDangerDetailBinding
import com.midarel.lingsi.ui.imainviews.IHiddenDangerReportDetailView
import com.midarel.lingsi.ui.presenter.HiddenDangerReportDetailPresenter
import com.midarel.lingsi.widget.CustomLayoutAttachListener

class HiddenDangerReportDetailActivity : BaseActivity<IHiddenDangerReportDetailView, HiddenDangerReportDetailPresenter, ActivityReportHiddenDangerDetailBinding>(), IHiddenDangerReportDetailView {
    override fun initViewBinding(): ActivityReportHiddenDangerDetailBinding {
        return ActivityReportHiddenDangerDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HiddenDangerReportDetailPresenter {
        return HiddenDangerReportDetailPresenter()
    }


    /**
     * Results are passed to the presenter, which decides what each request code means.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun addView(view: View) {
        mBind.contentLL.addView(view)
    }

    /**
     * Only the last child added is told that the template is complete. An empty container, or a
     * last child that is not a CustomLayoutAttachListener, gets no call.
     */
    override fun onCustomTemplateCompleted() {
        mBind.contentLL.children.lastOrNull()?.let {
            if (it is CustomLayoutAttachListener) {
                it.onLastViewAttached()
            }
        }
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initToolbar()
        initUI()
    }


    private fun initToolbar() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            finishAc()
        }
    }

    override fun setTitle(title: String) {
        // The title is shown with the prefix 上报, so a title T appears as 上报T.
        findViewById<TextView>(R.id.toolbar_title).text =
            String.format("上报%s", title)
    }

    private fun initUI() {
        // The blank layout covers contentNv in its error modes, and its action button asks the
        // presenter to request the template again.
        mBind.blankLayout.setRelationView(mBind.contentNv)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestHiddenDangerTemplate()
        }
        mBind.submit.setOnClickListener {
            mPresenter.showUploadHiddenDangerConfirmDialog()
        }


    }


    override fun updateSubmitState() {
        mBind.submit.isEnabled = checkData()
    }

    /**
     * Every child of contentLL is cast to CustomLayoutAttachListener, so only such views may be
     * added. The first child that is not ready returns false at once, and an empty container gives
     * true.
     */
    private fun checkData(): Boolean {
        mBind.contentLL.children.forEach {
            if (!(it as CustomLayoutAttachListener).checkDataReady()) {
                return false
            }
        }
        return true
    }


    override fun startAC(intent: Intent?) {
        // A null intent is ignored.
        intent?.let {
            mActivity.startActivity(it)
        }
    }

    override fun finishAc() {
        mActivity.finish()
    }


    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }


    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL)
    }

    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR)
    }

    /**
     * GONE mode hides the blank layout, so the content is shown.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE)
    }
}
