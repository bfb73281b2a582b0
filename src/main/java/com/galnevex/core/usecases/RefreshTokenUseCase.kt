/*
 * Refreshes the session and stores the account's access token in preferences. Without halo login,
 * it first requests a token refresh and fetches account info only when the first refresh result is
 * a success. With halo login, it fetches account info directly. In both paths, saveToken is
 * applied to each account info as it passes downstream.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.AccountInfo
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.LoginRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class RefreshTokenUseCase(
  private val loginRepository: LoginRepository,
  private val getAccountInfoUseCase: GetAccountInfoUseCase,
  private val clientConfigurationProvider: ClientConfigurationProvider,
  private val preferenceService: PreferenceService,
) : FlowUseCase<AccountInfo, Unit>() {
  override suspend fun execute(params: Unit): Flow<AccountInfo> {
    return if (!clientConfigurationProvider.hasHaloLogin()) {
      // Only the first emission of the refresh flow is read; an empty flow gives null.
      val attr = loginRepository.doRefreshToken().firstOrNull()
      if (attr != null && attr.isSuccess()) {
        // map is lazy, so tokens are saved only while the caller collects the returned flow.
        getAccountInfoUseCase.execute(Unit).map {
          saveToken(it.accessToken)
          it
        }
      } else {
        // This throws from execute itself, before any flow is returned.
        throw Exception("Fail to refresh token")
      }
    } else {
      getAccountInfoUseCase.execute(Unit).flowFlatMap {
        saveToken(it.accessToken)
        it
      }
    }
  }

  /**
   * The same token is written under two keys.
   */
  private fun saveToken(accessToken: String) {
    preferenceService.savePreference("token", accessToken)
    preferenceService.savePreference("token_compass", accessToken)
  }
}
