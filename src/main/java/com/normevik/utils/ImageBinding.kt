package com.normevik.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads the image at [url] into this view. [placehoderDrawable] shows while it loads;
 * [defaultImageResource] shows when there is no url or it cannot be loaded. Once loaded,
 * [onSuccess] and [onLoadComplete] run; on a failure or an empty url, [onError] and [errorImage] do.
 */
fun ImageView.bindImageFromUrl(
    url: String?,
    placehoderDrawable: Int? = null,
    defaultImageResource: Int? = null,
    onSuccess: () -> Unit = {},
    onLoadComplete: () -> Unit = {},
    onError: () -> Unit = {},
    errorImage: () -> Unit = {},
) {
    if (url.isNullOrBlank()) {
        defaultImageResource?.let { setImageResource(it) }
        onError()
        errorImage()
        return
    }
    var request = Glide.with(this).load(url)
    placehoderDrawable?.let { request = request.placeholder(it) }
    defaultImageResource?.let { request = request.error(it) }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            post {
                onError()
                errorImage()
            }
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            post {
                onSuccess()
                onLoadComplete()
            }
            return false
        }
    }).into(this)
}

fun bindImageFromUrl(imageView: ImageView, url: String?) {
    imageView.bindImageFromUrl(url)
}
