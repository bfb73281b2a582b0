/*
 * Enables catch-up only when a channel is given, its active services include catch-up, the program
 * ended before now and the program itself allows catch-up; any other case sets it false.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp

class ValidateProgramCatchUpImpl : ValidateProgramCatchUp{
    override suspend fun checkProgramAvailability(program: Program, channel: AssetLive?): Program {
        if(channel != null &&
            channel.activeServicesList.cuService && program.end < currentTimeMillis() && program.isCatchupEnabled) {
            program.catchUpEnabled = true
        } else {
            program.catchUpEnabled = false
        }
        return program
    }

}
