package com.galnevex.network.mediakind.calls

import com.galnevex.network.mediakind.domain.model.SettingSection
import retrofit2.http.GET
import retrofit2.http.Url

interface SettingsApi {
    /**
     * The CMS views file read for its settings: each section with its setting items.
     */
    @GET
    suspend fun getCMSSettings(@Url url: String): List<SettingSection>
}
