/*
 * Converts loaded package content into IAsset values for the related-content list, then sets the
 * SUCCESS state.
 */
package com.galnevex.core.viewmodels.infopages

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.core.viewmodels.ViewState

internal class PackageContentSuccessHandler(
    private val viewModel: InfoPageViewModel
) : (List<AbstractMediaElement>) -> Unit {

    override fun invoke(items: List<AbstractMediaElement>) {
        // An empty list is still posted, so SUCCESS can follow with no related items.
        viewModel.mutableRelatedContent.postValue(
            items.map { AbstractMediaElement.mapAbstractMediaElementToIAsset(it) }
        )
        viewModel.mutableState.postValue(ViewState.SUCCESS)
    }
}
