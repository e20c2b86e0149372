package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents the notifications open. */
object IntentUtils {
    /** Opens the link in whatever app handles it. */
    fun getOpenUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Starts the intent's activity; false when no installed app handles it. */
    fun startActivityIfExists(context: Context, intent: Intent): Boolean {
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }

    /** Starts the app from its launcher screen on a fresh task. */
    fun getRestartApplicationIntent(context: Context): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
