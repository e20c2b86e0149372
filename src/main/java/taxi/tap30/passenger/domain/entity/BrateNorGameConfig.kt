/*
 * Describes the game's levels and display settings as parsed by Gson, with a built-in default and
 * a device check that keeps the game off on weak devices.
 */
package taxi.tap30.passenger.domain.entity

import android.app.ActivityManager
import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrateNorGameConfig(
        @SerializedName("enable") val enable: Boolean,
        val levels :List<Level>,
        @SerializedName("speedDisplayModifier")
        val speedDisplayMultiplier: Float?,
        val dayStart: Int?,
        val dayEnd: Int?,
) {
    companion object {
        /**
         * Fallback with six levels, where only the last one lasts 10000 instead of 6000.
         */
        private val defaultConfig =
                BrateNorGameConfig(true, listOf(
                        Level(300, 6000),
                        Level(350, 6000),
                        Level(400, 6000),
                        Level(450, 6000),
                        Level(550, 6000),
                        Level(700, 10000),
                ), 0.2f, 6, 18)

        val default
            get() = defaultConfig
    }

    /**
     * Returns false when enable is off; otherwise it reads ActivityManager memory info and
     * requires both no low-memory flag and totalMem above the fixed byte threshold.
     */
    fun enabled(context: Context): Boolean {

        if (!enable) return false

        val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return !memoryInfo.lowMemory && memoryInfo.totalMem > 1221225472L
    }

    @Keep
    data class Level(val speed: Int, val duration: Int)
}
