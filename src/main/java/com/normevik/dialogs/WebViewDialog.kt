package com.normevik.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.normevik.databinding.DialogWebviewBinding

/**
 * Loads checkoutUrl in a web view driven by wvc, which watches the pages the checkout goes through.
 */
class WebViewDialog(
    private val wvc: WebViewClient,
    private val checkoutUrl: String
) : BaseDialogFragment<DialogWebviewBinding>(DialogWebviewBinding::inflate) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = wvc
            loadUrl(checkoutUrl)
        }
    }
}
