package com.normevik.ui.webView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityWebviewBinding

/**
 * Shows the page whose address comes in the "url" extra; back closes it. Without an address there
 * is nothing to show and the screen closes.
 */
class WebViewActivity : ActivityBase<ActivityWebviewBinding>() {

    companion object {
        fun getIntent(context: Context) = Intent(context, WebViewActivity::class.java)
    }

    override fun initializeView() {
        binding.toolbarBackButton.backButtonToolbar.setOnClickListener { onBackPressed() }
        val url = intent.extras?.getString("url")
        if (url.isNullOrEmpty()) finish() else binding.webView.loadUrl(url)
    }

    override fun loadTexts() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViewModel() {
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun subscribe() {}

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun getResourceLayout(): Int = R.layout.activity_webview
}
