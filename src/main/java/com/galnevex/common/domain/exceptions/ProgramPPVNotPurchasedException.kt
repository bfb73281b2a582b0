package com.galnevex.common.domain.exceptions

import com.galnevex.common.domain.channel.IAsset

/**
 * The event now on the channel is pay-per-view and the user has not bought it.
 */
class ProgramPPVNotPurchasedException(val channel: IAsset) : Exception("Pay-per-view event not purchased")
