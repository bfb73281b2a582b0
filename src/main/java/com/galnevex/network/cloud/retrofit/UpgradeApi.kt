package com.galnevex.network.cloud.retrofit

import com.galnevex.common.domain.upgrade.UpgradeElement
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The CMS upgrade file (cmsUrlUpgrade): for each app id, the version to upgrade to.
 */
interface UpgradeApi {
    @GET
    suspend fun getUpgradeElements(@Url url: String): Map<String, UpgradeElement>
}
