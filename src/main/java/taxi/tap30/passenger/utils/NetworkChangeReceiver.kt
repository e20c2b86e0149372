/*
 * On every broadcast it receives, it calls notifyInternetStatusUpdate on the AppConfigService that
 * Koin supplies lazily. The broadcast intent's contents are not read.
 */
package taxi.tap30.passenger.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.java.KoinJavaComponent
import app.remote.AppConfigService

/**
 *
 * broadcast received when internet connection change occurs
 *
 *
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    private val notifier: AppConfigService by KoinJavaComponent.inject(AppConfigService::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        notifier.notifyInternetStatusUpdate()
    }
}
