/*
 * Hosts a web login flow in a WebView and hands the resulting token to an app. The start URL comes
 * from the "url" extra or from the view model, and the url LiveData loads it into the WebView.
 * Each request the page makes is intercepted so the provider's cookies can be read. Once an
 * android_app_id cookie appears, the token cookie is passed on by one of three routes: a login
 * through the view model, a restart of the splash screen, or a launch of the named package. A true
 * value on the view model's cookie LiveData then moves on to the main screen.
 */
package com.normevik.ui.webView

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.SplashActivity
import com.normevik.databinding.ActivityLoginProviderBinding
import com.galnevex.core.viewmodels.webView.LoginProviderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class LoginProviderActivity : ActivityBase<ActivityLoginProviderBinding>() {

    companion object {
        private const val COOKIE_TOKEN = "token"
        private const val COOKIE_ANDROID_APP_ID = "android_app_id"

        fun getIntent(context: Context) =
            Intent(context, LoginProviderActivity::class.java)
    }

    private val viewModel: LoginProviderViewModel by viewModel()

    override fun initializeView() {
        showViewDefaultToolbar("")
        // A non-empty extra is used directly, and otherwise the view model supplies the URL; both
        // routes reach the WebView through the url observer in subscribe.
        val urlIn = intent.extras?.getString("url")
        if (!urlIn.isNullOrEmpty()) viewModel.setUrl(urlIn)
        else viewModel.loadUrl()
    }

    override fun loadTexts() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViewModel() {

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // The default response is returned unchanged, so this override only inspects
                // cookies and never alters page loading.
                val responseWeb = super.shouldInterceptRequest(view, request)
                val cookieManager: CookieManager = CookieManager.getInstance()
                // Cookies are read for the provider URL from clientProvider, not for the URL of
                // the current request.
                val cookies = cookieManager.getCookie(clientProvider.ISPUrl())
                if (cookies != null) {
                    val cookieMap = getCookies(cookies)
                    val androidAppId = cookieMap[COOKIE_ANDROID_APP_ID]
                    // Once the provider sets the app id cookie, hand the token over to the matching app
                    if (androidAppId != null){
                        // Clearing all cookies means later requests no longer find the app id, so
                        // the hand-off runs once per cookie being set.
                        cookieManager.removeAllCookie()
                        when{
                            "com.goplaymarket.tun".contains(androidAppId) && clientProvider.isGuigoISP->{
                                // This route logs in within this app, and its result comes back
                                // through the cookie LiveData observed in subscribe.
                                viewModel.loginFromToken(cookieMap[COOKIE_TOKEN])
                            }
                            "com.goplaymarket.tun".contains(androidAppId) && clientProvider.isGuigo()-> {
                                applicationContext.apply {
                                    // A missing token becomes an empty string, and the flags start
                                    // the splash screen as a fresh task with the back stack
                                    // cleared.
                                    val intent = SplashActivity.getIntent(applicationContext, cookieMap[COOKIE_TOKEN] ?: "")
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }
                            }
                            else -> {
                                // The launch intent is null when the package is not installed or
                                // has no launcher entry, which falls through to the store links.
                                packageManager.getLaunchIntentForPackage(androidAppId)?.let {
                                    it.putExtra("TOKEN", cookieMap[COOKIE_TOKEN] ?: "")
                                    startActivity(it)
                                    finish()

                                } ?: kotlin.run {
                                    // The market scheme is tried first, and if no app handles it,
                                    // ActivityNotFoundException leads to the store web page
                                    // instead.
                                    try {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=$androidAppId")
                                            )
                                        )
                                        finish()
                                    } catch (e: ActivityNotFoundException) {
                                        startActivity (
                                            Intent  (
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=$androidAppId")
                                            )
                                        )
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }


                return responseWeb
            }
        }


        // JavaScript and DOM storage are enabled for the provider's pages.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isFocusable = true
        binding.webView.isFocusableInTouchMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }

    /**
     * For example, "token=a=b; android_app_id=x" gives token→"a=b" (limit 2 keeps later '=' in the
     * value) and android_app_id→"x"; entries without '=' are skipped.
     */
    private fun getCookies(cookiesString: String): HashMap<String, String> {
        val cookieMap: HashMap<String, String> = hashMapOf()
        if(cookiesString.isNotEmpty()) {
            val cookieEntries = cookiesString.split(";")
            for (cookieEntry in cookieEntries) {
                val contentPairs = cookieEntry.split("=", limit = 2)
                val key = contentPairs.getOrNull(0) ?: continue
                val value = contentPairs.getOrNull(1) ?: continue
                // Spaces are stripped from keys only, because every entry after a ';' begins with
                // a space.
                cookieMap[key.replace(" ", "")] = value
            }
        }
        return cookieMap
    }

    override fun subscribe() {
        viewModel.url.observe(this) {
            binding.webView.loadUrl(it)
        }
        viewModel.cookie.observe(this){
            // Null and false are ignored; only true opens the main screen and closes this one.
            if (it != null) {
                if (it) {
                    navigator.goToMain()
                    finish()
                }
            }

        }
    }

    override fun getResourceLayout(): Int { return R.layout.activity_login_provider }
}
