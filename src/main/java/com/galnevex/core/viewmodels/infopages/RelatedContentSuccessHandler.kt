package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.viewmodels.ViewState

internal class RelatedContentSuccessHandler(
    private val viewModel: InfoPageViewModel,
    private val asset: IAsset
) : (List<IAsset>) -> Unit {

    /** The asset the page shows is left out of its own related content. */
    override fun invoke(items: List<IAsset>) {
        viewModel.mutableRelatedContent.postValue(items.filter { it.idAsset != asset.idAsset })
        viewModel.mutableState.postValue(ViewState.SUCCESS)
    }
}
