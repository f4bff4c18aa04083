package com.midarel.common.widgets

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView set up for the app's own pages (install guides, agreements, help): scripts and DOM
 * storage on, pages fitted to the view's width, and links opened inside this view rather than in
 * a browser.
 */
class MyWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // With the next setting, the page is laid out at its viewport width and then zoomed
            // out to fit the view.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_DEFAULT
            // An https page may load some http resources, such as images, while http scripts stay
            // blocked.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // http(s) links load in this view; other schemes (tel:, mailto:) go to the app
                // that handles them.
                val scheme = request.url.scheme
                if (scheme == "http" || scheme == "https") {
                    // Returning false lets this WebView load the link itself.
                    return false
                }
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: ActivityNotFoundException) {
                    // When no app handles the scheme, the link is logged and otherwise ignored.
                    e.printStackTrace()
                }
                // Returning true stops the WebView from trying to load a scheme it cannot show.
                return true
            }
        }
    }
}
