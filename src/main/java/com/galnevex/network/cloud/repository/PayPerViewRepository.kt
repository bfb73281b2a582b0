/*
 * Contract that looks up a pay-per-view plan by id; both the id and the result may be null.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.subscription.PayPerViewPlan

interface PayPerViewRepository {
    suspend fun findPayPerViewById(ppvId: String?): PayPerViewPlan?
}
