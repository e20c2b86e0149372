/*
 * Keeps the last session end time in storage, reading as zero milliseconds until it is first
 * written.
 */
package app.metrix.di

import app.metrix.MetrixStorage
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.TimeUnit

class LastSessionHolder(metrixStorage: MetrixStorage) {

    var lastSessionEndTime: Time by
        metrixStorage.storedObject("last_session_end_time", Time(0, TimeUnit.MILLISECONDS), Time::class.java)
}
