/*
 * Opened through start with a url and a title extra, it binds the shared title bar, shows the
 * title and loads the url with JavaScript enabled, while a progress bar follows the page load.
 */
package com.dorrivik.lifeinall.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import kotlinx.android.synthetic.main.common_web_activity.*

/**
 * Shows a web page under the title bar; links open in the same page.
 */
class CommonWebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_web_activity)
        bindActivity(this)
        showNavigationIcon()
        // A missing title extra gives an empty title rather than null, and the same holds for the
        // url below.
        setTitle(intent.getStringExtra("title") ?: "", 1)
        // Replaces the back handler from bindActivity, so the icon closes the screen even when the
        // page has history.
        setNavigationClickListener { finish() }
        mWebView.settings.javaScriptEnabled = true
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mProgressBar.progress = newProgress
                // The bar shows for every value below 100, so it reappears when a new page starts
                // loading.
                mProgressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
