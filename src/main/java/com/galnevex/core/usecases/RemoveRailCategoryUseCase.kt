/*
 * Clears the stored rails and returns a flow with one Unit to signal completion.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.RailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RemoveRailCategoryUseCase(
  private val railsRepository: RailsRepository,
) : FlowUseCase<Unit, Unit>() {

  override suspend fun execute(params: Unit): Flow<Unit> {
    // The removal runs when execute is called, not when the flow is collected.
    railsRepository.removeRails()
    return flowOf(Unit)
  }
}
