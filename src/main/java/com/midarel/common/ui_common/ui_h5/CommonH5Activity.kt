/*
 * Shows one web page in a MyWebView that is created in code and added to flContainer, so onDestroy
 * can detach and destroy it. onCreate reads the two extras, sets up the toolbar, and installs a
 * WebChromeClient that drives pbPreview and supplies a fallback title. The toolbar's back arrow
 * and the system back button both go through the page-history check in onBackPressed.
 */
package com.midarel.common.ui_common.ui_h5

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.R
import com.midarel.common.databinding.ActivityCommonH5Binding
import com.midarel.common.widgets.MyWebView

/**
 * In-app web page for the agreements, the privacy policy and the help centre: shows the page at
 * "extra_url" under a toolbar titled "extra_title" (the page's own title when none is given),
 * with a thin progress bar while it loads. Back goes back inside the page history first.
 */
class CommonH5Activity : AppCompatActivity() {

    private lateinit var mBind: ActivityCommonH5Binding
    private var mWebView: MyWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = ActivityCommonH5Binding.inflate(layoutInflater)
        setContentView(mBind.root)
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        val title = intent.getStringExtra(EXTRA_TITLE)
        val url = intent.getStringExtra(EXTRA_URL)
        initToolbar(title)

        val webView = MyWebView(this)
        mBind.flContainer.addView(webView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBind.pbPreview.progress = newProgress
                mBind.pbPreview.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // title is the intent extra, so the page's title is used only when that extra was
                // missing or empty.
                if (title.isNullOrEmpty() && !pageTitle.isNullOrEmpty()) {
                    mBind.toolbarCommon.toolbarTitle.text = pageTitle
                }
            }
        }
        mWebView = webView
        // With no url nothing loads and onProgressChanged never fires, so the progress bar is
        // hidden here instead.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else {
            mBind.pbPreview.visibility = View.GONE
        }
    }

    private fun initToolbar(title: String?) {
        mBind.toolbarCommon.apply {
            toolbarTitle.text = title
            toolbarBack.setImageResource(R.drawable.arrows_left)
            // Routed through onBackPressed so the arrow also steps back in the page history first.
            toolbarBack.setOnClickListener { onBackPressed() }
            toolbarRightIv.visibility = View.GONE
            toolbarRightIv2.visibility = View.GONE
            toolbarRightTv.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        val webView = mWebView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is removed from the layout before destroy(), and the reference is cleared so
        // onBackPressed no longer reaches it.
        mWebView?.let {
            mBind.flContainer.removeView(it)
            it.destroy()
        }
        mWebView = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
    }
}
