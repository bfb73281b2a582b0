package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.subscription.PayPerViewPlan

/**
 * Program.copy in the forms the EPG use cases call: the copy keeps all of the event's data (the
 * data class copy keeps only the constructor's) and takes the channel's dial and its text, the
 * viewer's access status (assetStatus or status), the pay-per-view plan (plan, ppvPlan or
 * payPerViewPlan) and the program type.
 */
internal fun Program.copy(
    type: ProgramType = programType,
    dial: Int? = this.dial,
    assetStatus: AssetStatus? = this.assetStatus,
    status: AssetStatus? = assetStatus,
    plan: PayPerViewPlan? = payPerViewPlan,
    ppvPlan: PayPerViewPlan? = plan,
    payPerViewPlan: PayPerViewPlan? = ppvPlan,
    dialText: String? = this.dialText
): Program = copy(programType = type).also {
    it.prLevel = prLevel
    it.channelDial = channelDial
    it.isnPvr = isnPvr
    it.languages = languages
    it.subtitles = subtitles
    it.genres = genres
    it.shortDescription = shortDescription
    it.seasonNumber = seasonNumber
    it.episodeNumber = episodeNumber
    it.episodeName = episodeName
    it.seriesName = seriesName
    it.ppvId = ppvId
    it.referenceProgramId = referenceProgramId
    it.savedState = savedState
    it.urlChannel = urlChannel
    it.guardTimeUI = guardTimeUI
    it.catchUpEnabled = catchUpEnabled
    it.startOverEnabled = startOverEnabled
    it.isGhostChannel = isGhostChannel
    it.categories = categories
    it.promotionType = promotionType
    it.promotionLink = promotionLink
    it.year = year
    it.actors = actors
    it.attachments = attachments
    it.dial = dial ?: 0
    it.assetStatus = status
    it.payPerViewPlan = payPerViewPlan
    it.dialText = dialText
}
