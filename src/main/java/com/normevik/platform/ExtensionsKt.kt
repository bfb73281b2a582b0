/*
 * Top-level extensions for views, strings, activities, fragments, dialogs and contexts, emitted as
 * one Java class named ExtensionsKt. The helpers share no state, and deeplinkToUrl uses the two
 * constants at the end.
 */
@file:JvmName("ExtensionsKt")

package com.normevik.platform

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.normevik.R
import com.normevik.fragments.FragmentBase
import com.normevik.widgets.blurView.BlurDialogEngine
import java.util.Locale

/**
 * Passing false uses GONE rather than INVISIBLE, so the view also stops taking up layout space.
 */
fun View.visible(newValue: Boolean) {
    if (newValue) visibility = View.VISIBLE else visibility = View.GONE
}

/**
 * On Android 12 and later this blurs or unblurs the view itself and returns null. Older versions
 * ignore applyBlur and the view, and return a started BlurDialogEngine for blurActivity, which the
 * caller must keep.
 */
fun View.applyBlur(blurRadius: Int, applyBlur: Boolean, blurActivity: Activity?): BlurDialogEngine? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (applyBlur) {
            setRenderEffect(RenderEffect.createBlurEffect(blurRadius.toFloat(), blurRadius.toFloat(), Shader.TileMode.MIRROR))
        } else {
            setRenderEffect(null)
        }
    } else {
        // RenderEffect is only available from Android S (31)
        val mBlurEngine = BlurDialogEngine(blurActivity)
        // Integer halving, so a radius of 25 becomes 12.
        mBlurEngine.setBlurRadius(blurRadius/2)
        mBlurEngine.setUseRenderScript(true)
        mBlurEngine.onResume(true)
        return mBlurEngine
    }
    return null
}

/**
 * Exact, case-sensitive match against five strings, so "Euskaltel" returns false.
 */
fun String.isEktGroup(): Boolean =
    this == "euskaltel" || this == "telecable" || this == "virgin" || this == "r" || this == "racctel"
@JvmName("isEktGroupOf")
fun isEktGroup(group: String): Boolean = group.isEktGroup()
fun String.isAvatel(): Boolean = this == "avatel"

/**
 * Splits on single spaces, so a double space leaves an empty word. Only first letters change, so
 * "hello wORLD" gives "Hello WORLD".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalizeFirst() }
fun String.capitalizeFirst() = replaceFirstChar{  if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

/**
 * The action is silently dropped when the fragment is null, detached or hidden, or has no
 * activity.
 */
fun Fragment?.runOnUiThread(action: () -> Unit) {
    this ?: return
    if (!isAdded) return // Fragment not attached to an Activity
    if (!isVisible) return // Fragment is not visible
    activity?.runOnUiThread(action)
}

fun FragmentBase<*>.showContentNotIncludedMessage(isAppManagerDynamicContent: Boolean) {
    if (isAppManagerDynamicContent) showErrorMessage(R.string.not_allowed_content)
    else showErrorMessage(R.string.not_subscribed_channel)
}

fun Dialog.setFullScreen() {
    window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun Context.deeplinkToUrl(url: String) {
    // Text starting with "http", which includes https, opens as a URL. Anything else is treated as
    // a package name: it is launched if installed, and otherwise its store page opens, for example
    // GOOGLE_PLAY_APPS_MARKET_URL + "com.example.app". NEW_TASK lets a non-Activity context start
    // these.
    if (url.startsWith(HTTP_PREFIX)) startActivity(
        Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(url))
    )
    else packageManager?.getLaunchIntentForPackage(url)?.also { intent ->
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } ?: startActivity(
        Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse("$GOOGLE_PLAY_APPS_MARKET_URL$url"))
    )
}

const val GOOGLE_PLAY_APPS_MARKET_URL = "https://play.google.com/store/apps/details?id="
const val HTTP_PREFIX = "http"
