/*
 * Sets a program's catch-up flag by checking its start time with isFutureFrom against a cutoff of
 * the current time minus the catch-up window in milliseconds.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.core.utils.isFutureFrom
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp

class UnivisionValidateProgramCatchUpImpl(
    private val preferenceService: PreferenceService,
    private val programRepository: ProgramRepository
) : ValidateProgramCatchUp {
    override suspend fun checkProgramAvailability(program: Program, channel: AssetLive?): Program {
        var timeShiftingUnivision: Long? = preferenceService.cuAvailabilityInMillis
        var currenTime: Long
        // On the first call the window is fetched and cached, with a null result stored as 0;
        // later calls reuse the cached value without a request.
        if (timeShiftingUnivision == null) {
            // Catch-up window not cached yet: fetch it and store it
            timeShiftingUnivision = programRepository.getTimeShiftingService()
            preferenceService.cuAvailabilityInMillis = timeShiftingUnivision ?: 0
            currenTime = (currentTimeMillis() - (preferenceService.cuAvailabilityInMillis
                ?: 0))
            program.catchUpEnabled = program.start.isFutureFrom(currenTime)

        } else {
            // Example: a window of 3,600,000 at a current time of 10,000,000 gives a cutoff of
            // 6,400,000; a window of 0 makes the cutoff the current time.
            currenTime = (currentTimeMillis() - timeShiftingUnivision)
            program.catchUpEnabled = program.start.isFutureFrom(currenTime)

        }

        return program
    }

}
