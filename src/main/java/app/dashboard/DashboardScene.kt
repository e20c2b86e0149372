/*
 * Builds the dashboard's day/night layers and advances them every frame. The companion's invoke
 * gives each image slot a selector lambda, reads that slot from both the day and night asset
 * packs, and wraps the pair in a DayNightLayer. onUpdate passes the frame delta and difficulty on
 * to each layer, so a new layer must be added to the constructor, invoke and onUpdate.
 */
package app.dashboard

import android.content.Context
import app.assets.DayNightAssets
import app.assets.DayNightAssets.AssetPack
import app.assets.DayNightAssets.ScaledImage
import game.difficulty.DifficultyController.Difficulty

class DashboardScene(
    val background: DayNightLayer,
    val block1: DayNightLayer,
    val block2: DayNightLayer,
    val car: DayNightLayer,
    val carFrontLights: DayNightLayer,
    val carBrakeLights: DayNightLayer,

    val rightArrow: DayNightLayer,
    val leftArrow: DayNightLayer,

    /// Game Gauges
    val gaugeCircle: DayNightLayer,
    val gaugeHandle: DayNightLayer,
    val gaugeHandleBulb: DayNightLayer,
    val gaugeBackground: DayNightLayer,

    /// Game Particle Effects
    val dirtParticle: DayNightLayer
) {

    companion object {
        /**
         * Calls getAsset twice, first on the day pack and then on the night pack, so the selector
         * must read the same field from either pack. The layer takes its scaledWidth and
         * scaledHeight from the day image only.
         */
        fun createAsset(
            context: Context,
            assetEngine: DayNightAssets,
            animated: Boolean,
            getAsset: (pack: AssetPack) -> ScaledImage,
        ): DayNightLayer = DayNightLayer(
            context,
            assetEngine,
            getAsset(assetEngine.dayAssetPack()),
            getAsset(assetEngine.nightAssetPack()),
            animated = animated,
        )

        /**
         * Lets DashboardScene(context, assetEngine) read like a constructor call. The six scenery,
         * car and light layers are animated; the arrows, gauges and dirt particle are not.
         * DayNightLayer.onUpdate returns at once for a layer that is not animated, so its
         * transition stays at 0.
         */
        operator fun invoke(context: Context, assetEngine: DayNightAssets): DashboardScene =
            DashboardScene(
                background = createAsset(context, assetEngine, animated = true) { it.background },
                block1 = createAsset(context, assetEngine, animated = true) { it.block1 },
                block2 = createAsset(context, assetEngine, animated = true) { it.block2 },
                car = createAsset(context, assetEngine, animated = true) { it.car },
                carFrontLights = createAsset(context, assetEngine, animated = true) { it.carFrontLights },
                carBrakeLights = createAsset(context, assetEngine, animated = true) { it.carBrakeLights },
                rightArrow = createAsset(context, assetEngine, animated = false) { it.rightArrow },
                leftArrow = createAsset(context, assetEngine, animated = false) { it.leftArrow },
                gaugeCircle = createAsset(context, assetEngine, animated = false) { it.gaugeCircle },
                gaugeHandle = createAsset(context, assetEngine, animated = false) { it.gaugeHandle },
                gaugeHandleBulb = createAsset(context, assetEngine, animated = false) { it.gaugeHandleBulb },
                gaugeBackground = createAsset(context, assetEngine, animated = false) { it.gaugeBackground },
                dirtParticle = createAsset(context, assetEngine, animated = false) { it.dirtParticle },
            )
    }

    /**
     * Each layer reads assetEngine.currentTime() by itself, so layers updated in the same call can
     * see different phases if the time of day changes during the call.
     */
    fun onUpdate(delta: Double, difficultySettings: Difficulty) {
        this.background.onUpdate(delta, difficultySettings)
        this.block1.onUpdate(delta, difficultySettings)
        this.block2.onUpdate(delta, difficultySettings)
        this.car.onUpdate(delta, difficultySettings)
        this.carFrontLights.onUpdate(delta, difficultySettings)
        this.carBrakeLights.onUpdate(delta, difficultySettings)
        this.rightArrow.onUpdate(delta, difficultySettings)
        this.leftArrow.onUpdate(delta, difficultySettings)
        this.gaugeCircle.onUpdate(delta, difficultySettings)
        this.gaugeHandle.onUpdate(delta, difficultySettings)
        this.gaugeHandleBulb.onUpdate(delta, difficultySettings)
        this.gaugeBackground.onUpdate(delta, difficultySettings)
        this.dirtParticle.onUpdate(delta, difficultySettings)
    }
}
