package com.galnevex.core.usecases

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils

/**
 * Labels of the guide's days, from the first day back (when going back is allowed) to the last day ahead.
 * Going back, the list opens with epgDaysForwardBackward() past days: the guide puts today at that position.
 */
class GetDaysUseCase(private val clientConfigurationProvider: ClientConfigurationProvider) {

    fun execute(): List<String> {
        val days = clientConfigurationProvider.epgDaysForwardBackward()
        val first = if (clientConfigurationProvider.enableBackward()) -days else 0
        return (first until days).map {
            DateUtils.currentTimeInMillisToMonthAndDayInWeek(DateUtils.getCalendarFromCurrent(it).timeInMillis)
        }
    }
}
