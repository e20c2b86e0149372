/*
 * Chooses between a day and a night set of scaled bitmaps and font. Whether the clock hour lies
 * outside the start–end window is checked once, when the object is built. Switching to night is
 * then held back until five seconds after construction. Two extension functions let a sprite turn
 * its asset type into a bitmap from a given pack, or into the matching layer of a dashboard scene.
 * Callers should call assetPack() each time they need it, so that the night pack takes over once
 * the delay has passed.
 */
package app.assets

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import app.dashboard.DashboardScene
import app.dashboard.DayNightLayer
import java.util.Calendar

class DayNightAssets(private val assets: PackSet, private val startHour: Int, private val endHour: Int) {

    /**
     * Each type carries a coarse class. The blocks getter builds a new two-element array on every
     * read.
     */
    enum class AssetType(val assetClass: AssetClass) {
        Terrain(AssetClass.Terrain),
        Block1(AssetClass.Block),
        Block2(AssetClass.Block),
        Player(AssetClass.Player),
        PlayerBrakeLights(AssetClass.Player),
        PlayerFrontLights(AssetClass.Player),
        RightArrow(AssetClass.GUI),
        GaugeCircle(AssetClass.GUI),
        GaugeHandle(AssetClass.GUI),
        GaugeHandleBulb(AssetClass.GUI),
        GaugeBackground(AssetClass.GUI),
        Dirt(AssetClass.Terrain),
        LeftArrow(AssetClass.GUI);

        companion object {
            val blocks: Array<AssetType>
                get() = arrayOf(Block1, Block2)
        }
    }

    enum class AssetClass {
        Block,
        Player,
        Terrain,
        GUI
    }

    companion object {
        /**
         * Both extensions use an exhaustive when over AssetType, so any new enum value must be
         * mapped here and in selectAssetCache before the code compiles. Terrain maps to the
         * background image and Dirt maps to dirtParticle.
         */
        fun SpriteInstance.bitmap(assetPack: AssetPack): Bitmap {
            return when (this.assetType) {
                AssetType.Player -> assetPack.car.image
                AssetType.PlayerBrakeLights -> assetPack.carBrakeLights.image
                AssetType.PlayerFrontLights -> assetPack.carFrontLights.image
                AssetType.Terrain -> assetPack.background.image
                AssetType.Block1 -> assetPack.block1.image
                AssetType.Block2 -> assetPack.block2.image
                AssetType.LeftArrow -> assetPack.leftArrow.image
                AssetType.RightArrow -> assetPack.rightArrow.image
                AssetType.GaugeCircle -> assetPack.gaugeCircle.image
                AssetType.GaugeHandle -> assetPack.gaugeHandle.image
                AssetType.GaugeHandleBulb -> assetPack.gaugeHandleBulb.image
                AssetType.GaugeBackground -> assetPack.gaugeBackground.image
                AssetType.Dirt -> assetPack.dirtParticle.image
            }
        }
        fun SpriteInstance.selectAssetCache(assetCacheStore: DashboardScene): DayNightLayer {
            return when (this.assetType) {
                AssetType.Player -> assetCacheStore.car
                AssetType.PlayerBrakeLights -> assetCacheStore.carBrakeLights
                AssetType.PlayerFrontLights -> assetCacheStore.carFrontLights
                AssetType.Terrain -> assetCacheStore.background
                AssetType.Block1 -> assetCacheStore.block1
                AssetType.Block2 -> assetCacheStore.block2
                AssetType.LeftArrow -> assetCacheStore.leftArrow
                AssetType.RightArrow -> assetCacheStore.rightArrow
                AssetType.GaugeCircle -> assetCacheStore.gaugeCircle
                AssetType.GaugeHandle -> assetCacheStore.gaugeHandle
                AssetType.GaugeHandleBulb -> assetCacheStore.gaugeHandleBulb
                AssetType.GaugeBackground -> assetCacheStore.gaugeBackground
                AssetType.Dirt -> assetCacheStore.dirtParticle
            }
        }

    }


    enum class TimeOfDay {
        Day,
        Night
    }

    class AssetPack(
        val background: ScaledImage,
        val block1: ScaledImage,
        val block2: ScaledImage,
        val car: ScaledImage,
        val carBrakeLights: ScaledImage,
        val carFrontLights: ScaledImage,
        val rightArrow: ScaledImage,
        val leftArrow: ScaledImage,
        val gaugeCircle: ScaledImage,
        val gaugeHandle: ScaledImage,
        val gaugeHandleBulb: ScaledImage,
        val gaugeBackground: ScaledImage,
        val dirtParticle: ScaledImage,
        val typeFace: Typeface?
    )

    class PackSet(
        val dayPack: AssetPack,
        val nightPack: AssetPack
    )

    /**
     * The scaled sizes are fixed when the image is created; for example, a bitmap 200 pixels tall
     * with scaling 0.5 gives scaledHeight 100.0. Each image gets its own Matrix.
     */
    class ScaledImage(val image: Bitmap, val scaling: Float = 1.0f) {
        val scaledHeight = image.height * scaling
        val scaledWidth = image.width * scaling
        val matrix = Matrix()
    }

    /**
     * Hours in the half-open range [startHour, endHour) count as day. With 6 and 20, the hours 5
     * and 20 count as night and 19 counts as day. If startHour is not less than endHour, the range
     * is empty and every hour counts as night.
     */
    private val nightHours: Boolean = Calendar.getInstance().let {
        val currentHour = it.get(Calendar.HOUR_OF_DAY)
        val currentMinute = it.get(Calendar.MINUTE)
        val currentSecond = it.get(Calendar.SECOND)
        !(currentHour < endHour && currentHour >= startHour) ||
            (currentHour == endHour && currentMinute >= 13 && currentSecond >= 38)
    }

    /* night assets are used no earlier than 5 seconds after creation */
    private val switchTimeMillis = System.currentTimeMillis() + 5_000

    /**
     * The pack is picked again on every call. A caller that keeps the returned pack will not see
     * the later switch to night.
     */
    fun assetPack(): AssetPack {
        return when(currentTime()) {
            TimeOfDay.Day -> assets.dayPack
            TimeOfDay.Night -> assets.nightPack
        }
    }

    /**
     * Night needs both conditions: night hours at construction and the wall clock strictly past
     * the five-second mark. Otherwise the result is Day.
     */
    fun currentTime(): TimeOfDay {
        return if (System.currentTimeMillis() > switchTimeMillis && nightHours) {
            TimeOfDay.Night
        } else {
            TimeOfDay.Day
        }
    }

    /**
     * Returns the night pack without checking the time or the delay.
     */
    fun nightAssetPack(): AssetPack {
        return assets.nightPack
    }

    /**
     * Returns the day pack whatever the hour.
     */
    fun dayAssetPack(): AssetPack {
        return assets.dayPack
    }

}
