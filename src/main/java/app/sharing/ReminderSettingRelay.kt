/*
 * Relays each reminder-setting click result passed to change to every current subscriber of
 * observe.
 */
package app.sharing

import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen.Companion.OnClickResult
import io.reactivex.Observable

class ReminderSettingRelay : ReminderSettingSource {

    @JvmField
    val subject: io.reactivex.subjects.PublishSubject<OnClickResult> = io.reactivex.subjects.PublishSubject.create()

    override fun change(data: OnClickResult) {
        subject.onNext(data)
    }

    override fun observe(): Observable<OnClickResult> = subject
}
