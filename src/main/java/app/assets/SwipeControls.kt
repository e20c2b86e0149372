/*
 * Turns swipes on the game view into player lane moves; constructing it installs a SwipeDetector
 * as the view's only touch listener.
 */
package app.assets

import android.annotation.SuppressLint
import app.game.sprites.PlayerCarController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

@SuppressLint("ClickableViewAccessibility")
class SwipeControls(private val playerController: PlayerCarController, gameView: DriverGameView) {

    init {
        gameView.setOnTouchListener(SwipeDetector(::onSwipeLeft, ::onSwipeRight))
    }

    fun onSwipeLeft() {
        playerController.goLeft()
    }

    fun onSwipeRight() {
        playerController.goRight()
    }
}
