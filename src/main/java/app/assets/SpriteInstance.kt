/*
 * Holds one sprite's lane, position, size and life flags; the right and bottom edges come from the
 * start position plus the current size. A new instance sits at -Float.MAX_VALUE, which collision
 * checks treat as not yet placed.
 */
package app.assets

open class SpriteInstance(open var assetType: DayNightAssets.AssetType) {
    var y: Int = 0
    var previousLane: Int = -1
    var lane: Int = -1
    var startX: Float = -Float.MAX_VALUE
    var startY: Float = -Float.MAX_VALUE
    var currentWidth: Int = 0
    var currentHeight: Int = 0
    var isDead: Boolean = false
    var isInitialized: Boolean = false
    var alpha: Float = 1f
    var size: Float = 1f

    val endX: Float
        get() = startX + currentWidth
    val endY: Float
        get() = startY + currentHeight

    init {
        this.reset(-1)
    }

    /**
     * Sets the previous and current lane to the same value and leaves position and size untouched.
     */
    open fun reset(lane: Int) {
        isInitialized = false
        isDead = false
        alpha = 1f
        previousLane = lane
        this.lane = previousLane
        y = 0
    }
}
