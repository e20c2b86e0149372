package app.map5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands links and phone numbers to the apps on the device that open them. */
object UrlOpener {

    /** Opens [url] in the app that handles it; nothing happens when no app does. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the messaging app with a new message to [phoneNumber]. */
    @JvmStatic
    fun openMessagingApp(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
    }

    private fun start(context: Context, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
