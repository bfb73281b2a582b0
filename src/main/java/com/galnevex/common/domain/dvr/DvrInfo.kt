/*
 * Holds storage quota figures and four program lists, and turns them into display text and rails.
 * Each get*Info method builds a string from a caller-supplied label. Its getSpan* twin wraps that
 * same string and sets a typeface span from index 0 to a length computed by a matching private
 * *Size helper. Quotas are shown in bytes when byte values are present, otherwise in seconds,
 * otherwise as "0".
 */
package com.galnevex.common.domain.dvr

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import com.galnevex.common.domain.CustomTypefaceSpan
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.extensions.convertToStringRepresentation
import java.io.Serializable

data class DvrInfo(
        val expired: Boolean? = null,
        val diskFullPercentage: Long? = null,
        val totalQuotaBytes: Long? = null,
        val totalQuotaTimeSeconds: Long? = null,
        val consumedQuotaBytes: Long? = null,
        val consumedQuotaTimeSeconds: Long? = null,
        val recorded: List<DvrProgram>? = null,
        val recording: List<DvrProgram>? = null,
        val scheduled: List<DvrProgram>? = null,
        val failured: List<DvrProgram>? = null
) : Serializable {

    /**
     * Length of the part of getTotalInfo that gets the span: the label, the consumed amount and
     * the slash, so the total after it stays unspanned. For example, label "Used" and consumed "2
     * GB" give "Used 2 GB/", which has length 10.
     */
    private fun getSpanTotalInfoSize(text: String): Int {
        val string = "$text $spannedConsumedQuotaInUse/"

        return string.length
    }

    /**
     * Matches the start of getAvailableInfo up to the percent sign, so the available size after it
     * is left unspanned; this template must be kept in step with that one.
     */
    private fun getSpanAvailableInfoSize(text: String): Int {
        val string = "$text, $availablePercentage%"

        return string.length
    }

    /**
     * Repeats the start of getUsedInfo up to the percent sign; changing either template without
     * the other moves the span end to the wrong place.
     */
    private fun getSpanUsedInfoSize(text: String): Int {
        val string = "${totalCountOfPrograms()} $text, $diskFullPercentage%"

        return string.length
    }

    /**
     * Counts recorded, recording and scheduled programs, treating a null list as zero; failed
     * programs are not included.
     */
    private fun totalCountOfPrograms(): Int {
        return (recorded?.size ?: 0) + (recording?.size ?: 0) + (scheduled?.size ?: 0)
    }

    private val availableSize: Long
        get() {
            return totalQuotaInUse - consumedQuotaInUse
        }

    /**
     * With label "recordings" this could read "3 recordings, 40% 2 GB".
     */
    fun getUsedInfo(text: String): String {
        return "${totalCountOfPrograms()} $text, $diskFullPercentage% $spannedConsumedQuotaInUse"
    }

    fun getSpanUsedInfo(text: String, font: Typeface) : SpannableString {
        // Derives the regular style of the given font; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at either edge outside the span.
        val typeface = Typeface.create(font, Typeface.NORMAL)
        val used = getUsedInfo(text)
        val spannableString = SpannableString(used)

        spannableString.setSpan(CustomTypefaceSpan(typeface), 0, getSpanUsedInfoSize(text), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    fun getAvailableInfo(text: String): String {
        return "$text, $availablePercentage% $spannedAvailableSize"
    }

    fun getSpanAvailableInfo(text: String, font: Typeface) : SpannableString {
        val typeface = Typeface.create(font, Typeface.NORMAL)
        val available = getAvailableInfo(text)
        val spannableString = SpannableString(available)

        spannableString.setSpan(
                CustomTypefaceSpan(typeface),
                0,
                getSpanAvailableInfoSize(text),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun getTotalInfo(text: String): String {
        return "$text $spannedConsumedQuotaInUse/$spannedTotalQuotaInUse"
    }

    fun getSpanTotalInfo(text: String, font: Typeface): SpannableString {
        val typeface = Typeface.create(font, Typeface.NORMAL)
        val totalInfo = getTotalInfo(text)
        val spannableString = SpannableString(totalInfo)

        spannableString.setSpan(
                CustomTypefaceSpan(typeface),
                0,
                getSpanTotalInfoSize(text),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    /**
     * A null diskFullPercentage counts as 0 and gives 100; for example, 35 gives 65.
     */
    val availablePercentage: Long
        get() {
            return 100 - (diskFullPercentage ?: 0)
        }

    /**
     * Builds rails in the fixed order recorded, recording, scheduled, failed and leaves out any
     * list that is null or empty, so the result can be empty; each !! runs only after its list
     * passed that check.
     */
    fun toDvrRails(): List<DvrRail> {
        return listOf(
                if (recorded.isNullOrEmpty()) null else DvrRail(DvrType.RECORDED, recorded!!),
                if (recording.isNullOrEmpty()) null else DvrRail(DvrType.RECORDING, recording!!),
                if (scheduled.isNullOrEmpty()) null else DvrRail(DvrType.SCHEDULED, scheduled!!),
                if (failured.isNullOrEmpty()) null else DvrRail(DvrType.FAILED, failured!!)
        ).filterNotNull()
    }

    /**
     * Bytes take precedence over seconds, with 0 when neither is set; the consumed value below
     * follows the same rule.
     */
    private val totalQuotaInUse: Long
        get() = totalQuotaBytes ?: (totalQuotaTimeSeconds ?: 0)
    private val consumedQuotaInUse: Long
        get() = consumedQuotaBytes ?: (consumedQuotaTimeSeconds ?: 0)

    /**
     * Bytes are formatted by convertToStringRepresentation, with "0" if it returns null; otherwise
     * seconds go through DateUtils after narrowing to Int; otherwise the result is "0".
     */
    private val spannedTotalQuotaInUse: String
        get() = when {
            totalQuotaBytes != null -> {
                convertToStringRepresentation(totalQuotaBytes) ?: "0"

            }
            totalQuotaTimeSeconds != null -> {
                DateUtils.secondsToHighestTimeUnit(totalQuotaTimeSeconds.toInt())
            }
            else -> {
                "0"
            }
        }
    /**
     * Makes the same choice as the total, but over the consumed figures.
     */
    private val spannedConsumedQuotaInUse: String
        get() = when {
            consumedQuotaBytes != null -> {
                convertToStringRepresentation(consumedQuotaBytes) ?: "0"
            }
            consumedQuotaTimeSeconds != null -> {
                DateUtils.secondsToHighestTimeUnit(consumedQuotaTimeSeconds.toInt())
            }
            else -> {
                "0"
            }
        }
    /**
     * Needs total and consumed in the same unit. With mixed units, such as a byte total but only
     * consumed seconds, both branches fail and the result is "0".
     */
    private val spannedAvailableSize: String
        get() = when {
            totalQuotaBytes != null && consumedQuotaBytes != null -> {
                convertToStringRepresentation(totalQuotaBytes - consumedQuotaBytes) ?: "0"
            }
            totalQuotaTimeSeconds != null && consumedQuotaTimeSeconds != null -> {
                DateUtils.secondsToHighestTimeUnit((totalQuotaTimeSeconds - consumedQuotaTimeSeconds).toInt())
            }
            else -> {
                "0"
            }
        }
}
