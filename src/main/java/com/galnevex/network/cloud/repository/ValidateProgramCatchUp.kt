/*
 * Declares a suspend check that returns a Program for a given program and an optional channel.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program

interface ValidateProgramCatchUp {
    suspend fun checkProgramAvailability(program: Program, channel: AssetLive? = null): Program
}
