/*
 * Builds the program schedule of one channel as a flow of program lists. The channel is fetched
 * first by id and filter string, and each channel it yields drives a paged program query for that
 * same channel starting at index 0. Every page that query emits is rewritten program by program:
 * the channel logo fills in a missing program logo, the ghost flag is copied over, catch-up
 * availability is checked, and programs that have not ended also get their pay-per-view plan.
 */
package com.galnevex.core.usecases

import android.util.Log

import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.ProgramFilter
import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.core.utils.toFilterString
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.PayPerViewRepository
import com.galnevex.network.cloud.repository.ProgramRepository
import com.galnevex.network.cloud.repository.ValidateProgramCatchUp
import com.galnevex.network.db.flowFlatMapTransform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetChannelScheduleUseCase(
    private val programRepository: ProgramRepository,
    private val channelRepository: ChannelRepository,
    private val payPerViewRepository: PayPerViewRepository,
    private val validateProgramCatchUp: ValidateProgramCatchUp
) :
    FlowUseCase<List<Program>, ProgramFilter>() {

    /**
     * The same filter string is sent with both the channel query and the program query, so
     * programs are fetched under the channel's filters.
     */
    override suspend fun execute(params: ProgramFilter): Flow<List<Program>> {
        Log.d("STEP_ISSUE", "PPV_FLOW GetChannelScheduleUseCase execute getChannels & getCurrentPrograms with channelId = ${params.channelId}")

        return channelRepository.getChannelById(params.channelId, params.filters.toFilterString())
            .flowFlatMapTransform { channel ->
                HorizontalListPagingDataProvider<Program>(
                    fun(startIndex: Int, numberOfItems: Int): Flow<List<Program>> {
                        return programRepository.getProgramsOfChannel(
                            params.channelId,
                            params.filters.toFilterString(),
                            startIndex,
                            numberOfItems
                        )
                    }
                ).getPaginatedData(0, SCHEDULE_PAGE_SIZE).map {
                    Log.d("STEP_ISSUE", "PPV_FLOW GetChannelScheduleUseCase response with channelId = ${params.channelId} size: ${it.size}")
                    // A new list is built in input order, sized to the page that was just emitted.
                    val programs = ArrayList<Program>(it.size)
                    it.forEach {
                        val channelLogoImage = channel.imageResources.channelLogoImage
                        // This changes the incoming program object before checkProgramAvailability
                        // sees it, so the check receives the logo taken from the channel.
                        if (it.imageResources.channelLogoImage.isEmpty()) {
                            it.imageResources.channelLogoImage = channelLogoImage
                        }

                        // A null ghost flag on the channel leaves the program's own value
                        // unchanged.
                        channel.isGhostChannel?.let { ghostChannel ->
                            it.ghostChannel = ghostChannel
                        }

                        // The end time is compared with the clock again for each program on every
                        // emission, so a program that ends between two emissions drops out of the
                        // pay-per-view branch.
                        if (it.end > currentTimeMillis()) {
                            // Only programs that have not ended yet get their pay-per-view plan
                            val program = validateProgramCatchUp.checkProgramAvailability(it, channel)
                            // The lookup by ppvId runs once for every unfinished program in every
                            // emitted page.
                            val ppvObj = payPerViewRepository.findPayPerViewById(it.ppvId)
                            programs.add(program.copy(payPerViewPlan = ppvObj))
                        } else {
                            // Programs that have ended keep the payPerViewPlan they already had
                            // and only get the availability check.
                            programs.add(validateProgramCatchUp.checkProgramAvailability(it, channel))
                        }

                    }
                    programs
                }
            }
    }
}
