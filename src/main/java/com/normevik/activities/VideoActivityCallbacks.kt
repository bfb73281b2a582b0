package com.normevik.activities

import android.os.CountDownTimer
import com.galnevex.common.domain.player.PlayerError
import com.normevik.R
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
