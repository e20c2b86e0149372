package app.sharing

import io.reactivex.Observable
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen.Companion.OnClickResult

/**
 * Carries the choice made on the share-ride reminder setting screen back to the list screen.
 */
interface ReminderSettingSource {
    fun change(data: OnClickResult)

    fun observe(): Observable<OnClickResult>
}
