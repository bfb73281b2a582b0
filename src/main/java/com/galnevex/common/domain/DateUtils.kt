/*
 * Holds stateless date and time helpers in a companion object. They turn epoch milliseconds into
 * display strings, split millisecond or second counts into clock fields, and shift Calendar
 * instances by whole days or clamp them to the first or last millisecond of a day. Most calendars
 * come from timeZoneHelper and most formatters use DateTimeZone.timeZone, so results follow that
 * zone; getStartOfDay is the exception and uses the default zone. The Calendar helpers change and
 * return the instance they receive, so chained calls all act on one object.
 */
package com.galnevex.common.domain

import com.galnevex.common.domain.DatesTimeZone.DateTimeZone
import com.galnevex.common.domain.TimeZoneHelper.timeZoneHelper
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateUtils {

    companion object {
        /**
         * Multiplier that turns a minute count into milliseconds in getTimeToLiveToCurrentDate.
         */
        const val ONE_MINUTE_IN_MILLIS = 60000L
        /**
         * TODAY and TOMORROW are the labels returned by checkDateIsTodayOrTomorrow.
         */
        const val TODAY = "TODAY"
        const val TOMORROW = "TOMORROW"

        /**
         * Moves the current moment by difference calendar days and keeps the time of day; a
         * negative value goes back and zero returns now.
         */
        fun getCalendarFromCurrent(difference: Int): Calendar {
            return Calendar.getInstance(timeZoneHelper).apply {
                add(Calendar.DATE, difference)
            }
        }

        val currentDateInMillis: Long
            @JvmName("currentDateInMillis") get() = getCurrentDateInMillis()

        fun getCurrentDateInMillis(): Long {
            return Calendar.getInstance(timeZoneHelper).timeInMillis
        }

        fun currentTimeInMillisToMonthAndDayInWeek(millis: Long): String {
            val pattern = "MMM d E"
            return format(toDate(millis), pattern)
        }

        fun currentTimeInMillisToHoursMinutesSeconds(millis: Long): String {
            val pattern = "HH:mm:ss"
            return format(toDate(millis), pattern)
        }

        fun currentTimeTo12HourFormat(millis: Long): String {
            return formatTo12Hour(toDate(millis))
        }

        fun currentTimeInMillisToHoursMinutes(millis: Long): String {
            val pattern = "HH:mm"
            return format(toDate(millis), pattern)
        }

        fun currentTimeInMillisToMonthAndDay(millis: Long): String {
            val pattern = "MM/d"
            return format(toDate(millis), pattern)
        }

        fun currentTimeInMillisToDayMonthAndYear(millis: Long): String {
            val pattern = "dd/MM/yyyy"
            return format(toDate(millis), pattern)
        }

        fun currentTimeInMillisToMonthAndDayAudible(millis: Long): String {
            // Relies on the MM/d output having the month before the slash: "03/7" gives
            // getMonthName(3) and then "March 7" under an English locale.
            val monthDay = currentTimeInMillisToMonthAndDay(millis).split("/")
            val monthName = getMonthName(monthDay[0].toInt())
            return "$monthName ${monthDay[1]}"
        }

        /**
         * Takes a 1-based month, so 1 maps to months[0]; zero or a negative value throws an index
         * error.
         */
        fun getMonthName(month: Int): String {
            val dfs = DateFormatSymbols(Locale.getDefault())
            return dfs.months[month - 1]
        }

        /**
         * Treats timeToLive as minutes: 5 gives the current millis plus 300000.
         */
        fun getTimeToLiveToCurrentDate(timeToLive: Long): Long {
            val cal = Calendar.getInstance(timeZoneHelper)
            val currentTimeInMillis = cal.timeInMillis
            cal.time = Date(currentTimeInMillis + timeToLive * ONE_MINUTE_IN_MILLIS)
            return cal.timeInMillis
        }

        /**
         * Returns the milliseconds from now until eventTime, which are negative once it has
         * passed; null and 0 both give 0.
         */
        fun getTimeDiff(eventTime: Long?): Long {
            if (eventTime != null && eventTime != 0L) {
                val cal = Calendar.getInstance(timeZoneHelper)
                return eventTime - cal.timeInMillis
            }
            return 0L
        }

        /**
         * Null or 0 gives an empty string; otherwise dots are stripped and the first character is
         * uppercased, so a formatted "mar. 5" becomes "Mar 5".
         */
        fun msToString(time: Long?, format: String): String {
            if (time != null && time != 0L) {
                val formatter = SimpleDateFormat(format, Locale.getDefault())
                formatter.timeZone = DateTimeZone.timeZone
                val calendar = Calendar.getInstance(timeZoneHelper)
                calendar.timeInMillis = time
                return formatter.format(calendar.timeInMillis).replace(".", "").capitalize()
            }
            return ""
        }

        /**
         * Uses the calendar's own zone and the default locale for the short weekday and month
         * names, e.g. "Tue 5 Mar" in English.
         */
        fun parseCalendar(calendar: Calendar): String {
            val day = calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()
            )
            val date = calendar.get(Calendar.DATE)
            val month = calendar.getDisplayName(
                Calendar.MONTH, Calendar.SHORT, Locale.getDefault()
            )
            return "$day $date $month"
        }

        /**
         * Sets the clock fields of c to midnight in place and returns the same instance; with no
         * argument it acts on a fresh calendar for now.
         */
        fun restartDay(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            with(c) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return c
        }

        /**
         * Counterpart of restartDay: it moves c to 23:59:59.999 of its day, so the two together
         * bound a whole day inclusively.
         */
        fun setLastDateOfDay(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            with(c) {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            return c
        }

        /**
         * No locale is passed to SimpleDateFormat, so month and day names follow the default
         * locale.
         */
        fun formatCurrentDate(format: String): String {
            val sdf = SimpleDateFormat(format)
            sdf.timeZone = DateTimeZone.timeZone
            return sdf.format(Date())
        }

        /**
         * Hours wrap at 24, and the hour field appears only when it is nonzero: 3725000 gives
         * "01:02:05" and 65000 gives "01:05".
         */
        fun millisecondsToTimeString(milliseconds: Int): String {
            val seconds = milliseconds / 1000 % 60
            val minutes = milliseconds / (1000 * 60) % 60
            val hours = milliseconds / (1000 * 60 * 60) % 24

            return if (hours > 0) String.format(
                Locale.US, "%02d:%02d:%02d", hours, minutes, seconds
            )
            else String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }

        /**
         * Shows only the two largest units, and %2d pads single digits with a space: 3725 gives "
         * 1h  2m", 125 gives " 2m  5s" and 45 gives "45s". Whole days are dropped, so 90000 gives
         * " 1h  0m".
         */
        fun secondsToHighestTimeUnit(seconds: Int): String {
            val totalSeconds = seconds
            val sec = totalSeconds % 60
            val minutes = totalSeconds / 60
            val min = minutes % 60
            val hours = minutes / 60
            val hrs = hours % 24

            return if (hrs > 0) {
                String.format(Locale.US, "%2dh %2dm", hrs, min)
            } else {
                if (hrs <= 0 && min > 0) {
                    String.format(Locale.US, "%2dm %2ds", min, sec)
                } else {
                    "${sec}s"
                }
            }
        }

        /**
         * Each field subtracts the amount already counted by the next larger unit, so days are
         * dropped: 90061000 (1d 1h 1m 1s) gives "01:01:01".
         */
        fun millisecondsToFullTimeString(milliseconds: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS
                .toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS
                .toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))

            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Uses the same subtraction scheme but keeps days. The first four entries are zero-padded
         * to two characters and the millisecond remainder is not, so 90061005 gives [01, 01, 01,
         * 01, 5].
         */
        fun millisToDayHrMinSec(milliseconds: Long): ArrayList<String> {
            val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS
                .toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS
                .toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
            val millis = TimeUnit.MILLISECONDS.toMillis(milliseconds) - TimeUnit.SECONDS
                .toMillis(TimeUnit.MILLISECONDS.toSeconds(milliseconds))

            return arrayListOf(
                if (days.toString().length < 2) "0$days" else days.toString(),
                if (hours.toString().length < 2) "0$hours" else hours.toString(),
                if (minutes.toString().length < 2) "0$minutes" else minutes.toString(),
                if (seconds.toString().length < 2) "0$seconds" else seconds.toString(),
                millis.toString()
            )
        }

        fun millisToDays(milliseconds: Long): Int {
            return TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()
        }

        fun startOfCurrentDay(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            return restartDay(c)
        }

        /**
         * Shifts by 24 elapsed hours rather than by one calendar date, so across a daylight-saving
         * change the wall-clock time moves by an hour; c is changed in place.
         */
        fun dayBefore(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            return c.apply {
                add(Calendar.HOUR, -24)
            }
        }

        fun endOfCurrentDay(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            return setLastDateOfDay(c)
        }

        fun dayAfter(c: Calendar = Calendar.getInstance(timeZoneHelper)): Calendar {
            return c.apply {
                add(Calendar.HOUR, 24)
            }
        }

        /**
         * Goes back days times 24 hours and then resets the clock to midnight of the day it lands
         * on.
         */
        fun startOfDaysBefore(c: Calendar = Calendar.getInstance(timeZoneHelper), days: Int): Calendar {
            return restartDay(
                c.apply {
                    add(Calendar.HOUR, -24 * days)
                }
            )
        }

        fun daysBefore(c: Calendar = Calendar.getInstance(timeZoneHelper), days: Int): Calendar {
            return c.apply {
                add(Calendar.HOUR, -24 * days)
            }
        }

        /**
         * Moves forward days times 24 hours and then clamps to 23:59:59.999 of the day it lands
         * on; the passed calendar is changed in place.
         */
        fun endOfDaysAfter(c: Calendar = Calendar.getInstance(timeZoneHelper), days: Int): Calendar {
            return setLastDateOfDay(
                c.apply {
                    add(Calendar.HOUR, 24 * days)
                }
            )
        }

        fun daysAfter(c: Calendar = Calendar.getInstance(timeZoneHelper), days: Int): Calendar {
            return c.apply {
                add(Calendar.HOUR, 24 * days)
            }
        }

        /**
         * Compares in seconds: the current millis are divided by 1000, so startDate and endDate
         * must be epoch seconds. Both bounds are exclusive. Inside the slot it returns the slot
         * length and the elapsed part, e.g. start 100, end 200 and now 150 give (true, 100, 50);
         * anything else gives (false, 0, 0).
         */
        fun compareTimeSlotWithFormat(startDate: Long?, endDate: Long?): Triple<Boolean, Int, Int> {
            val currentTime = getCurrentDateInMillis().div(1000)
            return if (startDate != null && endDate != null && currentTime > startDate && currentTime < endDate) {
                val totalDiff = (endDate - startDate).toInt()
                val diff = (currentTime - startDate).toInt()
                Triple(true, totalDiff, diff)
            } else {
                Triple(false, 0, 0)
            }
        }

        /**
         * Converts a 24-hour "HH:mm" string to the 12-hour US form, e.g. "14:30" to "02:30 PM";
         * empty or unparsable input comes back unchanged.
         */
        fun changeToUSFormat(hour: String): String {
            try {
                if (hour.isEmpty()) {
                    return hour
                }
                val sdf = SimpleDateFormat("HH:mm", Locale.US)
                val sdfs = SimpleDateFormat("hh:mm a", Locale.US)
                val dt = sdf.parse(hour)
                val time = dt?.let { sdfs.format(it) } ?: return hour
                // Uppercases the result and folds dotted markers such as " P.M." into "PM" with no
                // space.
                return time.uppercase(Locale.US).replace(" A.M.", "AM").replace(" P.M.", "PM")
                    .replace(" A. M.", "AM").replace(" P. M.", "PM")
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return hour
        }

        /**
         * Adding to DAY_OF_YEAR carries over month and year ends, and the clock fields are then
         * zeroed to give that day's midnight in millis.
         */
        private fun getStartOfDay(dayOffset: Int = 0): Long {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * The ranges are half-open: a value equal to tomorrow's midnight counts as TOMORROW, and
         * anything before today or from the day after tomorrow onward gives null.
         */
        fun checkDateIsTodayOrTomorrow(dateMillis: Long): String? {
            val today = getStartOfDay(0)
            val tomorrow = getStartOfDay(1)
            val dayAfterTomorrow = getStartOfDay(2)

            return when {
                dateMillis >= today && dateMillis < tomorrow -> TODAY
                dateMillis >= tomorrow && dateMillis < dayAfterTomorrow -> TOMORROW
                else -> null
            }
        }
    }
}
