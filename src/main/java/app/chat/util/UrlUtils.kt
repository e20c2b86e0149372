package app.chat.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link from a chat message in whatever app handles it.
 */
fun openUrl(context: Context, url: String) {
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.let(context::startActivity)
}
