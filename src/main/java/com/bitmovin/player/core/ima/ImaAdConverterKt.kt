/*
 * Converts an IMA SDK ad object into the player's own ad model, building a LinearAd or a
 * NonLinearAd depending on the ad's linear flag. Both branches share the same mapping of VAST
 * metadata into a ZenvaRio and the same reflective lookup of the click-through URL. A failed
 * lookup is reported through the caller's onWarning callback and the debug log instead of being
 * thrown. The source config, when present, supplies the media URL and delivery type; when it is
 * null, both stay null.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.admodel.LinearAd
import com.bitmovin.player.core.admodel.NonLinearAd
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal fun convertAd(
    ad: com.google.ads.interactivemedia.v3.api.Ad,
    sourceConfig: SourceConfig?,
    onWarning: (String) -> Unit,
): Ad = createAd(ad, sourceConfig, onWarning)

private fun createAd(
    ad: com.google.ads.interactivemedia.v3.api.Ad,
    sourceConfig: SourceConfig?,
    onWarning: (String) -> Unit,
): Ad = if (ad.isLinear) createLinearAd(ad, sourceConfig, onWarning) else createNonLinearAd(ad, sourceConfig, onWarning)

private fun createLinearAd(
    ad: com.google.ads.interactivemedia.v3.api.Ad,
    sourceConfig: SourceConfig?,
    onWarning: (String) -> Unit,
): LinearAd = ad.run {
    // A skip offset of -1.0 from the SDK becomes null, so only real offsets reach the model; for
    // example, 5.0 stays 5.0. Variants always start empty here.
    LinearAd(
        mediaWidth = vastMediaWidth,
        mediaHeight = vastMediaHeight,
        duration = duration,
        id = adId!!,
        skipOffset = if (skipTimeOffset == -1.0) null else skipTimeOffset,
        mediaUrl = sourceConfig?.url,
        clickThroughUrl = extractClickThroughUrl(onWarning),
        zenvaRio = buildZenvaRio(sourceConfig),
        variants = emptyList(),
    )
}

private fun createNonLinearAd(
    ad: com.google.ads.interactivemedia.v3.api.Ad,
    sourceConfig: SourceConfig?,
    onWarning: (String) -> Unit,
): NonLinearAd = ad.run {
    // Unlike the linear branch, this uses the ad's width and height rather than the VAST media
    // dimensions, and it carries no duration or skip offset.
    NonLinearAd(
        mediaWidth = width,
        mediaHeight = height,
        id = adId,
        mediaUrl = sourceConfig?.url,
        clickThroughUrl = extractClickThroughUrl(onWarning),
        zenvaRio = buildZenvaRio(sourceConfig),
    )
}

// The click-through URL is not exposed by the IMA API, so it is read via reflection
private fun com.google.ads.interactivemedia.v3.api.Ad.extractClickThroughUrl(onWarning: (String) -> Unit): String? = try {
    // Any failure here is caught below and turns into null plus a warning. That includes a missing
    // field, or a null value that fails the non-null String cast.
    this.javaClass.getDeclaredField("clickThroughUrl").apply {
        isAccessible = true
    }.get(this) as String
} catch (exception: Exception) {
    val warning = "Couldn't extract `clickThroughUrl` for IMA ad."
    onWarning(warning)
    logger.debug(warning)
    null
}

private fun com.google.ads.interactivemedia.v3.api.Ad.buildZenvaRio(sourceConfig: SourceConfig?): ZenvaRio =
    ZenvaRio(
        title = title,
        adSystem = AdSystem(adSystem, null),
        adWrapperIds = adWrapperIds!!,
        description = description,
        advertiser = Advertiser(advertiserName, null),
        creative = Creative(
            id = creativeId,
            adId = creativeAdId,
            universalAdId = UniversalAdId(
                registry = universalAdIdRegistry,
                value = universalAdIdValue,
            ),
        ),
        type = sourceConfig?.getDeliveryType(),
        survey = AdSurvey(surveyUrl, null),
        contentType = contentType,
        bitRate = vastMediaBitrate,
        dealId = dealId,
        traffickingParameters = traffickingParameters,
    )

/**
 * Only a Progressive source counts as progressive delivery; every other source type is reported as
 * streaming.
 */
private fun SourceConfig.getDeliveryType(): MediaFileDeliveryType =
    if (type == SourceType.Progressive) MediaFileDeliveryType.Progressive else MediaFileDeliveryType.Streaming

/**
 * The logger is created on first use, so it is only obtained once a warning is logged.
 */
private val logger: Logger by lazy { LoggerFactory.getLogger("ImaAdConverter") }
