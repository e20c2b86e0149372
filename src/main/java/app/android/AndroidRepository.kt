package app.android

import android.content.Context

/**
 * Facts about the installed app that the server needs on sign-in.
 */
class AndroidRepository(private val context: Context) {

    fun getPackageName(): String = context.packageName
}
