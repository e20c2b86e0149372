/*
 * Checks how SwipeRateCalculator maps a finger's x to a rate step from 0 to 10 and where it snaps
 * the icon. The test uses a 600 px track and a 100 px icon, and the expected numbers fit 50 px per
 * step. For example, x 235 is 4.7 steps, which rounds to 5 and snaps to 250. Positions beyond
 * either end clamp to 10 or 0, and a press that never moves keeps the icon's own step.
 */
package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip

import android.view.MotionEvent
import android.view.View
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeRateCalculatorTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A 600 px track with a 100 px icon leaves a 500 px span for the ten rate steps. */
    private fun calculator(): SwipeRateCalculator {
        // layout() gives each unattached view its real width, which the calculator reads.
        val track = View(context).apply { layout(0, 0, 600, 40) }
        val icon = View(context).apply { layout(0, 0, 100, 40) }
        return SwipeRateCalculator(track, icon, context)
    }

    @Test
    fun positionOnTheTrackGivesTheNearestRateAndSnapsToIt() {
        val calculator = calculator()
        calculator.setEventX(235f)
        assertEquals(5, calculator.rate)
        assertEquals(250f, calculator.onActionUp().x, 0.01f)
    }

    @Test
    fun positionsPastEitherEndAreClampedToTheTrack() {
        val calculator = calculator()
        calculator.setEventX(900f)
        assertEquals(10, calculator.rate)
        calculator.setEventX(-40f)
        assertEquals(0, calculator.rate)
    }

    @Test
    fun aPressOnTheIconReleasedWithoutMovingKeepsItsStep() {
        val calculator = calculator()
        calculator.icon.x = 250f
        // A down event at x 300 lands on the icon, which sits at 250–350; no move follows before
        // the release.
        calculator.onActionDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 20f, 0))
        assertEquals(250f, calculator.onActionUp().x, 0.01f)
        assertEquals(5, calculator.rate)
    }
}
