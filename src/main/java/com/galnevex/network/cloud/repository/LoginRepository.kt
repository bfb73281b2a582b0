/*
 * Declares the sign-in contract: username and password login and refresh, token refresh, silent
 * sign-in, single sign-on URL and info handling, logins driven by parameter objects, household
 * selection, products, purchase PIN and bouquet checks. Most calls emit a nullable Login, so a
 * caller must treat a null emission as having no session.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.login.Household
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import kotlinx.coroutines.flow.Flow

interface LoginRepository {
  suspend fun doLogin(username: String, password: String): Flow<Login?>

  suspend fun doRefreshLogin(username: String, password: String): Flow<Login?>

  suspend fun doRefreshToken(): Flow<ResponseAttr?>

  suspend fun doLoginCompass(): Flow<String?>

  /**
   * This overloads the no-argument form with a token; getHouseHold pairs its two forms the same
   * way.
   */
  suspend fun doLoginCompass(token: String): Flow<String?>

  /**
   * Both identifiers are nullable, so callers may pass either one or neither.
   */
  suspend fun doSilentAuthentication(
    macAddress: String?,
    serialNumber: String?
  ): Flow<Login?>

  suspend fun getMicrosoftSSOLoginURL(params: MicrosoftLoginParams): Flow<String>

  suspend fun doLoginEvergent(params: EvergentLoginParams?): Flow<Login?>

  suspend fun doLoginHalo(params: MediakindLoginParams?): Flow<Login?>

  /**
   * Unlike the methods around it, this returns nothing and accepts a null params object.
   */
  suspend fun saveMicrosoftSSOInfo(params: MicrosoftLoginParams?)

  suspend fun getProducts(): Flow<List<Product>>

  suspend fun getHouseHold(): Flow<Household>

  suspend fun getHouseHold(token: String): Flow<Household>

  suspend fun doLoginWithHousehold(householdExternalId: String, pinCode: String): Flow<Login?>

  suspend fun getPurchasePin(): Flow<String?>

  suspend fun getUserBouquet(): Flow<Boolean>

  suspend fun postDevicesBran(): Flow<DeviceResponse>
}
