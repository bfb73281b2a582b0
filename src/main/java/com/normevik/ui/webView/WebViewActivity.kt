/*
 * initializeView chooses the address source and bindViewModel sets up the WebView. subscribe loads
 * each url the view model emits. Both the toolbar back button and the system back go through
 * onBackPressed.
 */
package com.normevik.ui.webView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.databinding.ActivityWebviewBinding
import com.galnevex.core.viewmodels.ViewState
import com.galnevex.core.viewmodels.webView.WebViewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page of the "url" extra, or the register page when no address is given. Back goes
 * back in the page's history first, then closes the screen.
 */
class WebViewActivity : ActivityBase<ActivityWebviewBinding>() {

    companion object {
        fun getIntent(context: Context) = Intent(context, WebViewActivity::class.java)
    }

    private val viewModel: WebViewViewModel by viewModel()

    override fun initializeView() {
        // The toolbar button goes through onBackPressed, so it also steps back through the page
        // history before it closes the screen.
        binding.toolbarBackButton.backButtonToolbar.setOnClickListener { onBackPressed() }
        val urlIn = intent.extras?.getString("url")
        // A null or empty "url" extra makes the view model supply the address itself.
        if (!urlIn.isNullOrEmpty()) viewModel.setUrl(urlIn)
        else viewModel.loadUrl()
    }

    override fun loadTexts() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViewModel() {
        // With a WebViewClient set, pages and the links in them load inside this view instead of
        // being handed to a browser.
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        // JavaScript and DOM storage are turned on for the pages shown.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }

    override fun subscribe() {
        viewModel.url.observe(this) {
            binding.webView.loadUrl(it)
        }
        viewModel.state.observe(this) {
            if (it == ViewState.LOADING) showLoading() else hideLoading()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun getResourceLayout(): Int = R.layout.activity_webview
}
