package app.dashboard

import android.content.Context

/** Converts density-independent pixels to screen pixels for the game's drawing. */
object DimensionUtils {
    fun dp(value: Int, context: Context): Float = value * context.resources.displayMetrics.density
}

fun dp(value: Int, context: Context): Float = DimensionUtils.dp(value, context)

fun Number.dp(context: Context): Float = toFloat() * context.resources.displayMetrics.density
