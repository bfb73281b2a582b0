package com.normevik.activities

import android.graphics.Bitmap
import android.os.CountDownTimer
import com.galnevex.common.domain.player.PlayerError
import com.normevik.R
import com.normevik.chromecast.ChromecastUtils
import com.normevik.databinding.ActivityVideoBinding

/** A failed load goes to the activity's player error handling. */
internal fun playerLoadCallback(activity: VideoActivity): (PlayerError) -> Unit = { activity.playerErrorHandler(it) }

/** A session the service refuses (too many streams, say) ends playback with its message. */
internal fun sessionOpenCallback(activity: VideoActivity): (Int, String) -> Unit = { code, message ->
    activity.runOnUiThread { activity.playerErrorHandler(PlayerError(code.toString(), message)) }
}

/**
 * Counts down to the next episode on the next-episode button and plays it when time is up.
 */
class NextEpisodeCountDownTimer(
    private val binding: ActivityVideoBinding,
    private val activity: VideoActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        binding.nextEpisode.contentDescription =
            activity.getString(R.string.next_episode_countdown, (millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        activity.playNextEpisode()
    }
}

/** The seek bar's thumbnail for a position, centred over the thumb; no frame hides it. */
internal fun showScrubBitmap(bitmap: Bitmap?, activity: VideoActivity, position: Int) {
    if (bitmap == null) return activity.binding.scrubView.hide()
    activity.binding.scrubView.show(bitmap, activity.getThumbnailPosition(position))
}

/** As showScrubBitmap, kept inside the seek bar near its ends. */
internal fun showScrubBitmapEdge(bitmap: Bitmap?, activity: VideoActivity, position: Int) {
    if (bitmap == null) return activity.binding.scrubView.hide()
    val seekbar = activity.binding.seekbar
    val width = activity.binding.scrubView.width.toFloat()
    val x = activity.getThumbnailPosition(position)
        .coerceAtMost(seekbar.right - width)
        .coerceAtLeast(seekbar.left.toFloat())
    activity.binding.scrubView.show(bitmap, x)
}

/** Accepting the cast dialog opens the framework's route chooser through the hidden cast button. */
internal fun castDialogConnectAction(activity: VideoActivity): () -> Unit = {
    activity.castButton?.isVisible = true
    activity.castButton?.actionView?.performClick()
    activity.fakeCastButton?.isVisible = false
}

/** Accepting the disconnect dialog ends the cast session. */
internal fun castDialogDisconnectAction(activity: VideoActivity): () -> Unit = {
    activity.fakeCastButton?.isVisible = false
    ChromecastUtils.exitAppChromecast(activity.applicationContext)
    activity.castButton?.isVisible = true
}
