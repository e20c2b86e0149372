package app.dashboard

import android.content.Context
import app.assets.DayNightAssets
import app.assets.DayNightAssets.ScaledImage
import app.assets.DayNightAssets.TimeOfDay
import app.assets.GameListener
import game.difficulty.DifficultyController.Difficulty

/// DayNightLayer represents a layer that has different background based
/// on if it is a day or night.
class DayNightLayer(
    private val context: Context,
    private val assetEngine: DayNightAssets,
    private val dayAsset: ScaledImage,
    private val nightAsset: ScaledImage,
    private val animated: Boolean,
) : GameListener {
    private var transition: Float = 0f
    private var night: Boolean = false
    /**
     * The size is taken from the day asset only. The night asset is assumed to match it.
     */
    val scaledWidth: Float = dayAsset.scaledWidth
    val scaledHeight: Float = dayAsset.scaledHeight
    private var phase: TimeOfDay = assetEngine.currentTime()
    private val transitionSpeed: Float = 0.4f

    fun currentTransition(): Float {
        return this.transition
    }

    fun endAsset(): ScaledImage {
        return this.nightAsset
    }

    /// startAsset returns the current asset that should be used at the
    /// beginning of the animation if it is animable.
    fun startAsset(): ScaledImage {
        return this.dayAsset
    }

    override fun onUpdate(delta: Double, difficultySettings: Difficulty) {
        // Non-animated layers never leave transition 0 and never update night or phase.
        if (!this.animated) return

        if (this.night && this.transition < 1f) {
            // Transition moves toward 1 while it is night and toward 0 while it is day. Clamping
            // to 0..1 stops a large delta from overshooting.
            this.transition =
                (this.transition + Difficulty.withDeltaTime(
                    this.transitionSpeed,
                    delta,
                    this.context
                )).coerceIn(0f, 1f)
        } else if (!this.night && this.transition > 0f) {
            this.transition =
                (this.transition - Difficulty.withDeltaTime(
                    this.transitionSpeed,
                    delta,
                    this.context
                )).coerceIn(0f, 1f)
        }

        val phase = this.assetEngine.currentTime()

        // We only change assets if a phase has changed essentially.
        if (this.phase == phase && this.night == (phase == TimeOfDay.Night)) return

        // A new phase that already agrees with the night flag leaves the state untouched, so only
        // a real day/night flip restarts the blend.
        if (phase == TimeOfDay.Night && this.night || phase == TimeOfDay.Day && !this.night) return

        this.phase = phase
        this.night = phase == TimeOfDay.Night
    }
}
