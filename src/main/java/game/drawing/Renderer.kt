/*
 * Defines the drawing contract for game layers, with a default no-op per-frame update.
 */
package game.drawing

import android.graphics.Canvas
import app.assets.GameListener
import game.difficulty.DifficultyController.Difficulty

interface Renderer : GameListener {
    fun onDraw(canvas: Canvas)

    override fun onUpdate(deltaTime: Double, difficultySettings: Difficulty) {}
}
