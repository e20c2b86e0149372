/*
 * Keeps crash text in a single string preference. Each submitted crash appends a timestamped block
 * with the stack trace to the tail of the earlier text, so older reports fall away.
 */
package app.crash

import android.content.Context
import app.util3.toEnglishDigits
import app.util3.toJalaliDateTimeExpression
import preferences.stringPref
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Stores the latest crash reports on the device.
 */
class CrashReportStore(
    private val context: Context
) : CouponApi {
    private val latestCrashPref = stringPref("LatestCrash", "")
    private var latestCrash by latestCrashPref

    /**
     * A null preference value is read as an empty string.
     */
    override fun getLatestCrashReport(): String = latestCrash ?: ""

    override fun submitCrash(throwable: Throwable, thread: Thread) {
        // Only the last 5000 characters of earlier reports survive. For example, 8000 stored
        // characters lose their first 3000, and the new block is added after the rest, so the
        // total can exceed 5000.
        latestCrash = (latestCrash?.takeLast(5000) ?: "") +
            """
            
            ///////////////////////////////////BEGINNING OF CRASH//////////////////////////////

            Crash Submitted at ${TimeEpoch.now().toJalaliDateTimeExpression(context).toEnglishDigits()}
            
            ${throwable.stackTraceToString()}
            
            ///////////////////////////////////END OF CRASH///////////////////////////////////
            
        """.trimIndent()
    }
}
