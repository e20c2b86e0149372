/*
 * Turns a TimeEpoch into a Jalali month-and-year label using the Android context.
 */
package app.bnpl.home

import android.content.Context
import app.util3.toJalaliMonthYearExpression
import taxi.tap30.passenger.domain.entity.TimeEpoch

class MonthYearFormatter(
    private val context: Context,
) {

    fun get(timestamp: TimeEpoch): String {
        return timestamp.toJalaliMonthYearExpression(context)
    }
}
