package com.normevik.start

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Shadows.shadowOf

/**
 * The start's web engine, the part of a WebView that Robolectric leaves out: it loads the page a WebView was
 * told to load, shows its texts and form fields, fills a field, and submits the form on a tap of its button.
 * A redirect goes to the WebView's client first, as Android's WebView does.
 */
class WebPages {
    private class Page(val url: String, val html: String) {
        val fields = LinkedHashMap<String, String>()
        val shown = ArrayList<Triple<String, String, Boolean>>()

        init {
            Regex("<input([^>]*)>").findAll(html).forEach { input ->
                val a = attributes(input.groupValues[1])
                val name = a["name"] ?: return@forEach
                fields[name] = a["value"] ?: ""
                if (a["type"] != "hidden") shown += Triple(name, a["placeholder"] ?: "", a["type"] == "password")
            }
        }

        fun texts(): List<String> = Regex("<(h\\d|p|label|button|a)\\b[^>]*>([^<]*)<").findAll(html)
            .map { unescape(it.groupValues[2]).trim() }.filter { it.isNotEmpty() }.toList()
    }

    private val pages = HashMap<WebView, Page>()

    private fun page(view: WebView): Page? {
        val url = shadowOf(view).lastLoadedUrl ?: return null
        pages[view]?.takeIf { it.url == url }?.let { return it }
        return open(view, url, null)
    }

    fun texts(view: WebView, id: String): List<String> {
        val page = page(view) ?: return emptyList()
        return page.texts().map { "[$id] $it" } + page.shown.map { (name, hint, password) ->
            val value = page.fields[name].orEmpty()
            "[$id/$name] " + if (value.isEmpty()) hint else if (password) "•".repeat(value.length) else value
        }
    }

    /** Fills the field [name] of the page; false when the page has none. */
    fun type(view: WebView, name: String, text: String): Boolean {
        val page = page(view)?.takeIf { it.fields.containsKey(name) } ?: return false
        page.fields[name] = text
        return true
    }

    /** Submits the page's form when [label] is the text of its button; false otherwise. */
    fun tap(view: WebView, label: String): Boolean {
        val page = page(view) ?: return false
        val button = Regex("<button[^>]*>([^<]*)<").find(page.html)?.groupValues?.get(1)?.trim()
        if (button == null || !button.equals(label, true)) return false
        val form = Regex("<form([^>]*)>").find(page.html)?.groupValues?.get(1)?.let(::attributes) ?: emptyMap()
        val body = page.fields.entries.joinToString("&") { (k, v) -> enc(k) + "=" + enc(v) }
        open(view, URL(URL(page.url), form["action"] ?: "").toString(), body)
        return true
    }

    /** Loads [url] (a POST of [body] when given) and follows redirects, each offered to the WebView's client. */
    private fun open(view: WebView, url: String, body: String?): Page? {
        val http = URL(url).openConnection() as HttpURLConnection
        http.instanceFollowRedirects = false
        if (body != null) {
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            http.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = http.responseCode
        val location = http.getHeaderField("Location")
        if (status in 300..399 && location != null) {
            val next = URL(URL(url), location).toString()
            val request = Request(Uri.parse(next))
            if (view.webViewClient.shouldOverrideUrlLoading(view, request)) return pages[view]
            view.loadUrl(next)
            return page(view)
        }
        val html = (if (status >= 400) http.errorStream else http.inputStream)?.use { it.readBytes().decodeToString() } ?: ""
        // A form's reply stands where the page was; a later print must not load the page again.
        return Page(shadowOf(view).lastLoadedUrl ?: url, html).also { pages[view] = it }
    }

    private class Request(private val uri: Uri) : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private companion object {
        fun attributes(text: String): Map<String, String> = Regex("([\\w-]+)(?:=(\"[^\"]*\"|[^\\s\"]+))?").findAll(text)
            .associate { it.groupValues[1] to unescape(it.groupValues[2].trim('"')) }

        fun unescape(s: String) = s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

        fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")
    }
}
