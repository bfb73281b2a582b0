/*
 * Declares the remote login surface: credential, household, silent and provider-specific logins,
 * token refresh, device registration, and purchase PIN and product lookups. Most calls return a
 * Flow. The four SSO and provider methods at the end return their values straight from the suspend
 * call instead.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.login.Household
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import kotlinx.coroutines.flow.Flow

interface LoginRemoteDataSource {
    suspend fun doLogin(username: String, password: String) : Flow<Login?>
    suspend fun getHouseHold(): Flow<Household?>
    suspend fun postDevicesBran() : Flow<DeviceResponse?>
    suspend fun postDevicesBranCompleteFlow(): Flow<DeviceResponse?>
    /**
     * Overload of the parameterless getHouseHold that takes the token as an argument. Kotlin picks
     * between the two by argument count.
     */
    suspend fun getHouseHold(token: String): Flow<Household?>
    suspend fun getUserBouquet(): Flow<Boolean>
    suspend fun doRefreshToken(): Flow<ResponseAttr?>
    suspend fun doSilentAuthentication(macAddress: String, serialNumber: String): Flow<Login>
    /**
     * Paired with the parameterless loginCompass below. Both emit a nullable String.
     */
    suspend fun loginCompass(token: String): Flow<String?>
    suspend fun loginCompass(): Flow<String?>
    suspend fun getPurchasePin(): Flow<String?>
    suspend fun getProducts() : Flow<List<Product>?>
    suspend fun refreshLogin(
            username: String,
            password:String
    ): Flow<Login?>
    /**
     * Unlike doLogin, this flow's element type is a non-null Login.
     */
    suspend fun doLoginWithHousehold(
            householdExternalId : String,
            pinCode : String
    ): Flow<Login>


    suspend fun getMicrosoftSSOLoginURL(params:MicrosoftLoginParams): String?
    suspend fun saveMicrosoftSSOInfo(params: MicrosoftLoginParams)
    suspend fun doLoginHalo(params : MediakindLoginParams) : Login?
    suspend fun doLoginEvergent(params : EvergentLoginParams) : Login?
}
