package taxi.tap30.passenger.feature.home.destination

import androidx.appcompat.app.AppCompatActivity
import app.selectdestination.SelectNewDestinationScreenArgs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class])
class SelectNewDestinationScreenTest {

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
        }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theScreenOpensFromAChosenOriginWithItsSearchSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Tap30Base)
        val activity = controller.setup().get()
        val screen = SelectNewDestinationScreen().apply {
            arguments = SelectNewDestinationScreenArgs(
                null, null, null, DestinationScreenParams(Coordinates(35.70, 51.40), emptyList(), waitingTime = 0, hasReturn = false)
            ).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        StartSetup.settle(timeoutMillis = 1_000)

        val texts = StartSetup.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.new_destination_default_hint)))
    }
}
