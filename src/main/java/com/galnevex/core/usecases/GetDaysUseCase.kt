package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils

/** Labels of the guide's days, from the first day back (when going back is allowed) to the last day ahead. */
class GetDaysUseCase(private val clientConfigurationProvider: ClientConfigurationProvider) {

    fun execute(): List<String> {
        val range = clientConfigurationProvider.epgDaysForwardBackward() - 1
        val first = if (clientConfigurationProvider.enableBackward()) -range else 0
        return (first..range).map {
            DateUtils.currentTimeInMillisToMonthAndDayInWeek(DateUtils.getCalendarFromCurrent(it).timeInMillis)
        }
    }
}
