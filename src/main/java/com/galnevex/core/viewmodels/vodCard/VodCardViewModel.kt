/*
 * Declares the screen model for VOD cards, which holds the use cases for reading the user's cards
 * and buying one and adds no members beyond ViewModalBase.
 */
package com.galnevex.core.viewmodels.vodCard

import com.galnevex.core.usecases.GetUserVodCardsUseCase
import com.galnevex.core.usecases.PurchaseVodCardUseCase
import com.galnevex.core.viewmodels.ViewModalBase

class VodCardViewModel(
    private val getUserVodCardsUseCase: GetUserVodCardsUseCase,
    private val purchaseVodCardUseCase: PurchaseVodCardUseCase
) : ViewModalBase()
