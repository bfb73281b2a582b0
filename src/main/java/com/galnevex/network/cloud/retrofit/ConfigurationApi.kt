package com.galnevex.network.cloud.retrofit

import com.galnevex.network.mediakind.domain.model.ConfigurationItem
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The CMS configuration file (cmsUrlConfig): a list of configurations, the first being the app's.
 */
interface ConfigurationApi {
    @GET
    suspend fun getConfiguration(@Url url: String): List<ConfigurationItem>
}
