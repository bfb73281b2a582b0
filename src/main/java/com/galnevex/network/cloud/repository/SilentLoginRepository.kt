/*
 * Contract that logs in from a MAC address and a serial number, both nullable.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.login.Login
import kotlinx.coroutines.flow.Flow

interface SilentLoginRepository {
    suspend fun doLogin(macAddress: String?, serialNumber: String?): Flow<Login>
}
