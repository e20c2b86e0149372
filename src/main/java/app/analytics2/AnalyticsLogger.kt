/*
 * Sends analytics events to Firebase Analytics and exceptions to Crashlytics. log names each event
 * by its Firebase key when set and turns every parameter into a bundle entry typed as Long, Double
 * or text.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.content.Context
import analytics.AnalyticsEvent
import analytics.AnalyticsExceptionEvent
import app.bundle.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("MissingPermission")
class AnalyticsLogger(val context: Context) {

    val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun log(event: AnalyticsEvent) {
        // An event with no Firebase-specific key is logged under its generic key.
        val firebaseKey = event.firebaseKey ?: event.key
        FirebaseAnalytics.getInstance(context).logEvent(
            firebaseKey,
            BundleBuilder().apply {
                // Long is tried before Double; any other value, such as an Int or Boolean, is
                // stored as its toString text, so 3 as an Int becomes "3".
                event.params.forEach { param ->
                    (param.value as? Long)?.let { param(param.key, it) }
                        ?: (param.value as? Double)?.let { param(param.key, it) }
                        ?: param(param.key, param.value.toString())
                }
            }.bundle)
    }

    fun report(exception: AnalyticsExceptionEvent) {
        FirebaseCrashlytics.getInstance().recordException(exception.throwable)
    }
}
