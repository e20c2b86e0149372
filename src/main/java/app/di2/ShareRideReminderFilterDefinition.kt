/*
 * Koin definition that gives ShareRideReminderFilter a Calendar from Calendar.getInstance(), set
 * to the current time in the default time zone and locale when the definition runs.
 */
package app.di2

import app.lorrorex.ShareRideReminderFilter
import java.util.Calendar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShareRideReminderFilterDefinition : Function2<Scope, ParametersHolder, ShareRideReminderFilter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareRideReminderFilter {
        return ShareRideReminderFilter(Calendar.getInstance())
    }
}
