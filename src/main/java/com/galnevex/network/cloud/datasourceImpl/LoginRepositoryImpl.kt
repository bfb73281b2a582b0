/*
 * Adapts the login remote source to the repository interface, mostly by returning the source's
 * flows unchanged. The methods differ only in how they handle missing input or missing answers.
 * Nullable device identifiers become empty strings. A null parameter object yields a flow that
 * completes without emitting. A null SSO URL is not emitted. The products, household and
 * device-registration flows drop null values. No state is kept between calls, so the methods may
 * be called in any order.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.login.Household
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.network.cloud.datasource.LoginRemoteDataSource
import com.galnevex.network.cloud.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * Every login goes to the remote source; a login without its parameters emits nothing.
 */
class LoginRepositoryImpl(private val remote: LoginRemoteDataSource) : LoginRepository {

    override suspend fun doLogin(username: String, password: String): Flow<Login?> = remote.doLogin(username, password)

    override suspend fun doRefreshLogin(username: String, password: String): Flow<Login?> =
        remote.refreshLogin(username, password)

    override suspend fun doRefreshToken(): Flow<ResponseAttr?> = remote.doRefreshToken()

    override suspend fun doLoginCompass(): Flow<String?> = remote.loginCompass()

    override suspend fun doLoginCompass(token: String): Flow<String?> = remote.loginCompass(token)

    /**
     * A null MAC address or serial number is sent as an empty string; the call is not refused.
     */
    override suspend fun doSilentAuthentication(macAddress: String?, serialNumber: String?): Flow<Login?> =
        remote.doSilentAuthentication(macAddress.orEmpty(), serialNumber.orEmpty())

    /**
     * When the source returns no URL, the flow completes without emitting, so collectors must not
     * wait for a value.
     */
    override suspend fun getMicrosoftSSOLoginURL(params: MicrosoftLoginParams): Flow<String> = flow {
        remote.getMicrosoftSSOLoginURL(params)?.let { emit(it) }
    }

    /**
     * The remote call runs only when the flow is collected, and its result is emitted even when it
     * is null.
     */
    override suspend fun doLoginEvergent(params: EvergentLoginParams?): Flow<Login?> =
        params?.let { flow { emit(remote.doLoginEvergent(it)) } } ?: emptyFlow()

    override suspend fun doLoginHalo(params: MediakindLoginParams?): Flow<Login?> =
        params?.let { flow { emit(remote.doLoginHalo(it)) } } ?: emptyFlow()

    /**
     * With null params nothing is saved and no error is raised.
     */
    override suspend fun saveMicrosoftSSOInfo(params: MicrosoftLoginParams?) {
        params?.let { remote.saveMicrosoftSSOInfo(it) }
    }

    /**
     * filterNotNull removes null emissions, so a missing answer arrives as a flow with no items
     * rather than as a null list.
     */
    override suspend fun getProducts(): Flow<List<Product>> = remote.getProducts().filterNotNull()

    override suspend fun getHouseHold(): Flow<Household> = remote.getHouseHold().filterNotNull()

    override suspend fun getHouseHold(token: String): Flow<Household> = remote.getHouseHold(token).filterNotNull()

    override suspend fun doLoginWithHousehold(householdExternalId: String, pinCode: String): Flow<Login?> =
        remote.doLoginWithHousehold(householdExternalId, pinCode)

    override suspend fun getPurchasePin(): Flow<String?> = remote.getPurchasePin()

    override suspend fun getUserBouquet(): Flow<Boolean> = remote.getUserBouquet()

    override suspend fun postDevicesBran(): Flow<DeviceResponse> = remote.postDevicesBran().filterNotNull()
}
