package app.data

import android.content.Context
import android.text.format.DateUtils

/**
 * Dates shown in lists (team activity and invitations, notifications, expiry dates), in the
 * device's locale and time zone.
 */
object DateFormatter {

    // Numeric date and time, e.g. "12/17/2026, 4:05 AM"; the year is always shown.
    @JvmStatic
    fun format(context: Context, millis: Long): String =
        DateUtils.formatDateTime(context, millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_TIME)

    // Time relative to now for recent moments ("5 minutes ago"), the date for older ones.
    @JvmStatic
    fun toUiString(context: Context, millis: Long): String {
        val now = System.currentTimeMillis()
        return if (now - millis < DateUtils.WEEK_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
        } else {
            format(context, millis)
        }
    }
}
