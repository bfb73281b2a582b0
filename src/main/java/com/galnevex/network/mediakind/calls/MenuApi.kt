package com.galnevex.network.mediakind.calls

import com.galnevex.network.mediakind.domain.model.Section
import retrofit2.http.GET
import retrofit2.http.Url

interface MenuApi {
    /**
     * The CMS views file: the sections of the menu with their items.
     */
    @GET
    suspend fun getCoroutineMenu(@Url url: String): List<Section>
}
