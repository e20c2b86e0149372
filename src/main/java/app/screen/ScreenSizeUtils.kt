package app.screen

import android.content.res.Resources

object ScreenSizeUtils {

    /** The screen's height in pixels; 0 without resources. */
    fun getScreenSize(resources: Resources?): Int = resources?.displayMetrics?.heightPixels ?: 0
}
