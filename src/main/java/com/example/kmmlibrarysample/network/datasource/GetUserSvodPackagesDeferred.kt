/*
 * Defers a user SVOD packages fetch: the request is stored as is and converted with toParam only
 * when invoked, and its ResultAPI is returned unchanged.
 */
package com.example.kmmlibrarysample.network.datasource

import com.example.kmmlibrarysample.entity.dto.common.MKApiException
import com.example.kmmlibrarysample.entity.dto.common.MKFeed
import com.example.kmmlibrarysample.network.ResultAPI
import com.example.kmmlibrarysample.network.request.GetPackagesRequest

internal class GetUserSvodPackagesDeferred(
    private val source: CatalogDataSource,
    private val getPackagesRequest: GetPackagesRequest
) {
    suspend operator fun invoke(): ResultAPI<MKFeed, MKApiException> {
        return source.api.getUserSvodPackages(getPackagesRequest.toParam())
    }
}
