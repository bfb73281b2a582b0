package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetGaleryContentUseCase
import com.galnevex.common.domain.home.categories.MosaicFilter

/**
 * The content of a mosaic page: the library's gallery of the category, with the filter's
 * navigation target, its chosen pivots and the page window.
 */
class GetMosaicContentUseCase {

    operator fun invoke(
        id: String,
        uri: String,
        mosaicFilter: MosaicFilter?,
        count: Int?,
        from: Int?,
        parentId: String?,
        completion: (String) -> Unit
    ) {
        GetGaleryContentUseCase().invoke(
            id,
            uri,
            mosaicFilter?.filterId.orEmpty(),
            mosaicFilter?.getFilterInputs().orEmpty(),
            from,
            count,
            null,
            parentId,
            completion
        )
    }
}
